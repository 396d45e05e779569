/*
 * Walks the invite-friends screen as user 6. On the friend list tab a remark name is set through a
 * dialog and a chat is opened. On the discover tab, following a user removes them from the list.
 * remark fills the edit text of the latest AlertDialog and presses its positive button. The
 * results are checked on screen, by toast, on the server user's "remarks" object and in the
 * follows records.
 */
package com.example.lanyan.zhibo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.YaoQingHyActivity;
import com.example.lanyan.zhibo.fragment.yaoqing.FaXianHyFrament;
import com.example.lanyan.zhibo.fragment.yaoqing.HaoYouListFrament;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.ConversationActivity;

/** Invite friends: the friend list with remark names and chat, and discovering users to follow. */
public class InviteFriendsTest extends PeopleSteps {

    /** Types the remark into the dialog the row's "备注" button opened and confirms it. */
    private void remark(String name) {
        // ShadowAlertDialog keeps the most recently shown dialog, which is the one the row's
        // button just opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void friendsGetRemarksAndChatsAndOthersCanBeFollowed() {
        MainActivity main = mine("6");
        click(main, R.id.yao_qing_hy_layout);
        YaoQingHyActivity invite = follow(main, YaoQingHyActivity.class);
        RecyclerView friends = listOf(invite, HaoYouListFrament.class, R.id.recycler_view);
        waitFor("friends", () -> texts(friends).contains("小刚"));
        assertTrue(texts(friends).startsWith("小明\n"));

        click(inRow(friends, 1, R.id.beizhu_layout));
        // A remark of only spaces is refused with a toast and does not reach the server.
        remark("  ");
        assertEquals("请输入备注名", toast());
        click(inRow(friends, 1, R.id.beizhu_layout));
        remark("刚子");
        waitFor("the remark", () -> texts(friends).contains("刚子"));
        assertEquals("修改备注成功", toast());
        // Remarks are stored on user 6 and keyed by the friend's id. Row 1 is friend 7.
        assertEquals("刚子", user("6").getJSONObject("remarks").getString("7"));

        click(inRow(friends, 0, R.id.liaotian_layout));
        ConversationActivity chat = follow(invite, ConversationActivity.class);
        // Row 0 is friend 5, so the chat targets id "5" and shows that friend's name.
        assertEquals("5", chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertTrue(texts(chat).startsWith("小明\n"));
        // The IM reports rytoken_6 as the current user, so the chat runs under user 6's sign-in.
        assertEquals("rytoken_6", RongIM.getInstance().getCurrentUserId());

        ((TabLayout) invite.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView others = listOf(invite, FaXianHyFrament.class, R.id.recycler_view);
        waitFor("other users", () -> texts(others).contains("赵画老师"));
        assertTrue(texts(others).startsWith("王程老师\n资深软件工程师\n"));
        // Following row 0 (id 3) drops that user from the discover list. User 4 is not followed.
        click(inRow(others, 0, R.id.follow_tv));
        waitFor("the list again", () -> !texts(others).contains("王程老师"));
        assertEquals("关注成功", toast());
        assertTrue(holds("follows", "uid", "6", "tid", "3"));
        assertFalse(holds("follows", "uid", "6", "tid", "4"));
    }
}
