/*
 * Opens lecturer 1's page for a signed-in user, through an intent carrying "mid", and waits for
 * the profile text to arrive. It then checks the counts, the three tabs (the intro in a WebView,
 * courses and lives), follow and unfollow against the server's follows, and the private chat
 * through RongIM. lecturer bundles signing in with opening the page. The failure tests either
 * clear the IM token or make the follow request fail.
 */
package com.example.lanyan.zhibo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.JiangShiXqActivity;
import com.example.lanyan.zhibo.fragment.jiangshixq.JiangShiKcFrament;
import com.example.lanyan.zhibo.fragment.jiangshixq.JiangShiZbFrament;
import com.example.lanyan.zhibo.utils.SPUtils;

import org.junit.Test;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.ConversationActivity;

/** The lecturer's page, its three tabs, follow and unfollow, and the private chat. */
public class LecturerDetailTest extends PeopleSteps {

    @Test
    public void lecturerPageFollowsAndOpensChat() {
        signIn("7");
        JiangShiXqActivity page = open(JiangShiXqActivity.class,
                new Intent(app(), JiangShiXqActivity.class).putExtra("mid", "1"));
        waitFor("the lecturer", () -> shows(page, "十年英语口语教学经验"));
        String all = texts(page);
        // The page's whole text is the failure message, so a mismatch shows what was on screen.
        assertTrue(all, all.contains("张明\n") && all.contains("36") && all.contains("英语\n") && all.contains("口语\n"));
        assertEquals("3", ((TextView) page.findViewById(R.id.curriculum_count_tv)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.fans_number_tv)).getText().toString());

        TabLayout tabs = page.findViewById(R.id.tabs);
        assertEquals("介绍", tabs.getTabAt(0).getText().toString());
        WebView intro = page.findViewById(R.id.t_content_tv);
        // The intro is HTML loaded into the WebView, so the check reads the data of its last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("英语专业八级"));
        tabs.getTabAt(1).select();
        // settle runs the pending main-looper work once, and the course list is checked straight
        // after, without waiting.
        settle();
        assertTrue(texts(listOf(page, JiangShiKcFrament.class, R.id.tool_recyclerView)).contains("商务英语进阶"));
        tabs.getTabAt(2).select();
        settle();
        String lives = texts(listOf(page, JiangShiZbFrament.class, R.id.tool_recyclerView));
        // The lives tab lists only live sessions, not the courses from the second tab.
        assertTrue(lives, lives.contains("每日英语口语直播") && !lives.contains("商务英语进阶"));

        TextView follow = page.findViewById(R.id.follow_tv);
        assertEquals("+ 关注", follow.getText().toString());
        click(follow);
        // The same button toggles the follow, and its label flips between + 关注 and 已关注.
        waitFor("followed", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", toast());
        assertTrue(holds("follows", "uid", "7", "tid", "1"));
        click(follow);
        waitFor("unfollowed", () -> "+ 关注".equals(follow.getText().toString()));
        assertFalse(holds("follows", "uid", "7", "tid", "1"));

        click(page, R.id.siliao_tv);
        // The chat starts only after an asynchronous step, so the test waits for a started
        // activity before following it.
        waitFor("the chat", () -> shadowOf(page).peekNextStartedActivity() != null);
        ConversationActivity chat = follow(page, ConversationActivity.class);
        assertEquals("1", chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertTrue(texts(chat).startsWith("张明老师\n"));
        assertEquals("rytoken_7", RongIM.getInstance().getCurrentUserId());
    }

    private JiangShiXqActivity lecturer(String userId) {
        signIn(userId);
        JiangShiXqActivity page = open(JiangShiXqActivity.class,
                new Intent(app(), JiangShiXqActivity.class).putExtra("mid", "1"));
        waitFor("the lecturer", () -> shows(page, "十年英语口语教学经验"));
        return page;
    }

    @Test
    public void chatShowsThePartnerAndAFailedConnectionIsTold() {
        JiangShiXqActivity page = lecturer("7");
        click(page, R.id.siliao_tv);
        waitFor("the chat", () -> shadowOf(page).peekNextStartedActivity() != null);
        follow(page, ConversationActivity.class);
        // The IM's user info knows lecturer 1 by name but has nothing for user 3, who has no part
        // in this chat.
        assertEquals("张明老师", RongIM.getInstance().getUserInfo("1").getName());
        assertNull(RongIM.getInstance().getUserInfo("3"));

        // With the stored IM token emptied, the next chat tap is refused with a toast instead of
        // opening a chat.
        SPUtils.setSharedStringData(app(), "ryToken", "");
        click(page, R.id.siliao_tv);
        waitFor("the refusal", () -> "聊天登录已失效，请重新登录".equals(toast()));
    }

    @Test
    public void aDroppedConnectionIsToldWhenFollowing() {
        JiangShiXqActivity page = lecturer("7");
        // The failure is set after the page has loaded, so only the follow request fails. The
        // label and the server's follows stay unchanged.
        server.fail("index/follow", true);
        click(page, R.id.follow_tv);
        waitFor("the failure", () -> "网络错误~！".equals(toast()));
        assertEquals("+ 关注", ((TextView) page.findViewById(R.id.follow_tv)).getText().toString());
        assertFalse(holds("follows", "uid", "7", "tid", "1"));
    }
}
