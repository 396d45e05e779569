// Stand-in for the Polyv RTMP push login screen (com.easefun.polyvrtmp.activity.PolyvLoginActivity), which is not
// rebuilt: a plain screen, built in code, that shows the channel it was opened for (extras "channelId" and
// "channelPasswd").
package com.easefun.polyvrtmp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PolyvLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String channelId = getIntent().getStringExtra("channelId");
        String passwd = getIntent().getStringExtra("channelPasswd");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView channel = new TextView(this);
        channel.setTextSize(18);
        channel.setText("频道号：" + channelId);
        root.addView(channel);
        TextView state = new TextView(this);
        state.setText(TextUtils.isEmpty(channelId) || TextUtils.isEmpty(passwd) ? "缺少频道号或密码" : "准备推流");
        root.addView(state);
        setContentView(root);
    }
}
