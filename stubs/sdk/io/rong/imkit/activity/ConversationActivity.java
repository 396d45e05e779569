// Stand-in for the RongCloud IM kit's conversation screen (io.rong.imkit.activity.ConversationActivity):
// a plain screen, built in code, that shows the other user's name, or the list of conversations.
package io.rong.imkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationActivity extends Activity {

    public static final String EXTRA_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPES = "conversationTypes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        String targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        if (targetId != null) {
            root.addView(text(displayName(targetId, getIntent().getStringExtra(EXTRA_TITLE)), 20));
            root.addView(text("暂无消息", 14));
        } else {
            root.addView(text("会话列表", 20));
            ArrayList<String> types = getIntent().getStringArrayListExtra(EXTRA_TYPES);
            List<String[]> list = RongIM.getInstance().getConversations(types != null ? types : new ArrayList<String>());
            if (list.isEmpty()) {
                root.addView(text("暂无会话", 14));
            }
            for (final String[] c : list) {
                TextView row = text(displayName(c[1], c[2]), 16);
                row.setPadding(0, pad / 2, 0, pad / 2);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.getInstance().startConversation(ConversationActivity.this,
                                Conversation.ConversationType.valueOf(c[0].toUpperCase()), c[1], c[2], null);
                    }
                });
                root.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    /** The cached or provided user name for the target, falling back to the title it was opened with. */
    private String displayName(String targetId, String title) {
        UserInfo info = RongIM.getInstance().getUserInfo(targetId);
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            return info.getName();
        }
        return title != null ? title : targetId;
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(this);
        tv.setText(s);
        tv.setTextSize(sp);
        return tv;
    }
}
