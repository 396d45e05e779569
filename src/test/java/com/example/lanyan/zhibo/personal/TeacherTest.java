/*
 * Drives the lecturer screens that a user reaches from the personal centre's jsqhsf_layout entry,
 * checked against the test server's seeded data. teacherHome opens the teacher home for a user and
 * waits until its header is filled. opens taps a row and checks which activity that tap started
 * and which mid extra it carried. The tests build on these two helpers and compare screen texts
 * with the intents that each tap queues. Some tests first edit server.state() or make a server
 * path fail, so that the screens' paging and error handling show.
 */
package com.example.lanyan.zhibo.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.FenSiActivity;
import com.example.lanyan.zhibo.activity.JiangShiXqActivity;
import com.example.lanyan.zhibo.activity.KaiShiZbActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.QianBaoActivity;
import com.example.lanyan.zhibo.activity.QieHuanLsActivity;
import com.example.lanyan.zhibo.activity.TeacherListActivity;
import com.example.lanyan.zhibo.activity.WoDeGzActivity;
import com.example.lanyan.zhibo.activity.ZhiBoActivity;
import com.example.lanyan.zhibo.activity.ZhiBoListActivity;
import com.example.lanyan.zhibo.activity.ZuoPinActivity;
import com.easefun.polyvrtmp.activity.PolyvLoginActivity;

import io.rong.imkit.activity.ConversationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Teacher mode, reached from the personal centre by a lecturer. */
public class TeacherTest extends PersonalTest {

    /**
     * Returns the teacher home for userId only after its header has text, so callers can assert on
     * it straight away.
     */
    private QieHuanLsActivity teacherHome(String userId) {
        MainActivity main = centre(userId);
        click(main, R.id.jsqhsf_layout);
        QieHuanLsActivity home = follow(main, QieHuanLsActivity.class);
        // Both conditions are needed: the live label must start with its count prefix and the
        // username must be non-empty, so that neither label is read while its reply is still
        // pending.
        waitFor("teacher header", () -> text(home, R.id.zhibo_tv).startsWith("直播 （") && !text(home, R.id.t_username_tv).isEmpty());
        return home;
    }

    /** Taps the row's all_layout and checks that it opened that screen for that id. */
    private void opens(Activity from, RecyclerView list, int position, Class<?> screen, String mid) {
        // The click goes to all_layout inside the row, not to the row view itself, because the
        // row's tap is handled there.
        click(row(list, position).findViewById(R.id.all_layout));
        // Robolectric's getNextStartedActivity removes the start it returns from the queue, so
        // each call checks exactly one tap.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(mid, next.getStringExtra("mid"));
    }

    @Test
    public void teacherHomeShowsTheLecturerAndOpensEachPart() {
        QieHuanLsActivity home = teacherHome("1");
        // The six header texts are joined with " | " so one assertion shows all of them: for user
        // 1, the username, the id_tv line, a curriculum count of 3, 2 fans, 0 follows and one
        // live.
        assertEquals("张明 | 十年英语口语教学经验 | 3 | 2 | 0 | 直播 （1）", text(home, R.id.t_username_tv) + " | " + text(home, R.id.id_tv)
                + " | " + text(home, R.id.curriculum_count_tv) + " | " + text(home, R.id.fans_number_tv) + " | "
                + text(home, R.id.follow_tv) + " | " + text(home, R.id.zhibo_tv));
        // The first row of the home's tool_recyclerView must open CourseXqActivity for mid 201,
        // the same live that the live list opens below.
        opens(home, home.findViewById(R.id.tool_recyclerView), 0, CourseXqActivity.class, "201");

        // Each entry pairs a view id with the activity its tap must start; an Object[][] can hold
        // both an Integer and a Class, hence the casts in the loop.
        Object[][] entries = {{R.id.all_layout, ZhiBoListActivity.class}, {R.id.guanzhu_layout, WoDeGzActivity.class},
                {R.id.zuopin_layout, ZuoPinActivity.class}, {R.id.fensi_layout, FenSiActivity.class},
                {R.id.qian_bao_layout, QianBaoActivity.class}, {R.id.xiaoxi_layout, ConversationActivity.class},
                {R.id.kaishi_zb_layout, TeacherListActivity.class}};
        for (Object[] entry : entries) {
            click(home, (Integer) entry[0]);
            // Each click is checked right after it is made, because every read takes the oldest
            // queued start; a tap that started nothing would shift every later comparison by one.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Tapping jsqhsf_layout again on this screen finishes it instead of starting a new screen.
        click(home, R.id.jsqhsf_layout);
        assertTrue(home.isFinishing());
    }

    @Test
    public void fansWorksAndLivesListWhatTheServerHolds() {
        QieHuanLsActivity home = teacherHome("1");
        click(home, R.id.fensi_layout);
        FenSiActivity fans = follow(home, FenSiActivity.class);
        waitFor("fans", () -> texts(fans).contains("小红") && texts(fans).contains("小明"));
        // The first fan row leads to the lecturer detail screen for the fan's id, 6.
        opens(fans, fans.findViewById(R.id.tool_recyclerView), 0, JiangShiXqActivity.class, "6");

        click(home, R.id.zuopin_layout);
        ZuoPinActivity works = follow(home, ZuoPinActivity.class);
        waitFor("works", () -> texts(works).contains("英语口语入门") && texts(works).contains("商务英语进阶"));
        // The date and the lesson count are separated by two spaces in the row text, so this exact
        // spacing is required.
        assertTrue(texts(works), texts(works).contains("2024-03-01  3课时")); // course 101 has three lessons
        opens(works, works.findViewById(R.id.tool_recyclerView), 0, CourseXqActivity.class, "101");

        click(home, R.id.all_layout);
        ZhiBoListActivity lives = follow(home, ZhiBoListActivity.class);
        waitFor("lives", () -> texts(lives).contains("每日英语口语直播"));
        // The live list uses recycler_view, not tool_recyclerView, so the id passed to opens
        // differs here.
        opens(lives, lives.findViewById(R.id.recycler_view), 0, CourseXqActivity.class, "201");
    }

    @Test
    public void failedRepliesShowOnTheTeacherScreens() {
        // Adds ten follows from uid 6 to tid 1 under the state's lock, with days 10 to 19 so that
        // each time differs. With the 2 seeded fans this gives 12, enough for a first page of 10
        // rows plus a load-more row.
        synchronized (server.state()) {
            for (int i = 10; i < 20; i++) {
                server.state().getJSONArray("follows").add(JSONObject.parseObject("{\"uid\":\"6\",\"tid\":\"1\",\"time\":\"2024-07-" + i + " 10:00\"}"));
            }
        }
        // my/my_live fails before any screen opens, so the header's live count is left at 0.
        server.fail("my/my_live", false);
        MainActivity main = centre("1");
        click(main, R.id.jsqhsf_layout);
        QieHuanLsActivity home = follow(main, QieHuanLsActivity.class);
        // This waits on the username only, because the live label never gets the count that
        // teacherHome waits for; settle then lets the failed reply finish before the label is
        // read.
        waitFor("teacher header", () -> "张明".equals(text(home, R.id.t_username_tv)));
        settle();
        assertEquals("直播 （0）", text(home, R.id.zhibo_tv));

        click(home, R.id.fensi_layout);
        FenSiActivity fans = follow(home, FenSiActivity.class);
        RecyclerView list = fans.findViewById(R.id.tool_recyclerView);
        // 11 adapter items: ten fans and the load-more row at position 10.
        waitFor("fans page 1", () -> list.getAdapter().getItemCount() == 11);
        // The fans path is made to fail only after page 1 has arrived, so only the second page
        // request fails. That request starts when the list scrolls to the load-more row, which
        // then shows its retry text.
        server.fail("user/my_fans", false);
        list.scrollToPosition(10);
        waitFor("page 2 failed", () -> texts(row(list, 10)).equals("加载失败，请点我重试\n"));
    }

    @Test
    public void startingALiveOpensThePushScreenOfItsChannel() {
        QieHuanLsActivity home = teacherHome("1");
        click(home, R.id.kaishi_zb_layout);
        TeacherListActivity list = follow(home, TeacherListActivity.class);
        waitFor("lives to start", () -> texts(list).contains("每日英语口语直播"));
        click(row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.all_layout));
        PolyvLoginActivity push = follow(list, PolyvLoginActivity.class);
        // Tapping a live of user 1 opens the push screen, showing that live's channel number and a
        // ready-to-push line.
        assertTrue(texts(push).contains("频道号：1000201\n准备推流"));

        // a live given as slides has no push channel
        QieHuanLsActivity other = teacherHome("3");
        click(other, R.id.kaishi_zb_layout);
        TeacherListActivity slides = follow(other, TeacherListActivity.class);
        waitFor("lives to start", () -> texts(slides).contains("Python 直播答疑"));
        click(row(slides.findViewById(R.id.recycler_view), 0).findViewById(R.id.all_layout));
        // For user 3's first live no push screen opens; the toast repeats the live's title.
        assertEquals("Python 直播答疑暂无频道~！", ShadowToast.getTextOfLatestToast());
    }

    /** Nothing in the app starts these two; they are opened directly. */
    @Test
    public void liveScreensWithoutCallersShowTheirPage() {
        // KaiShiZbActivity only shows a message; ZhiBoActivity's iv_back finishes the screen.
        assertTrue(texts(open(KaiShiZbActivity.class)).contains("请在直播助手中开始直播"));
        ZhiBoActivity live = open(ZhiBoActivity.class);
        click(live, R.id.iv_back);
        assertTrue(live.isFinishing());
    }
}
