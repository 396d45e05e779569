/*
 * Exercises the four tabs of the home page: recommended, lecturers, selected courses and learning
 * centre. homeTab picks a tab by index, page finds its fragment's view, and each check runs on the
 * view's joined texts. Tests change server.state() inside a synchronized block, either before the
 * screen opens or before a pull-to-refresh, so the next reply carries the change. The last two
 * tests rebuild tab views and destroy the home screen while its requests are still out.
 */
package com.example.lanyan.zhibo.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.JiangShiXqActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.WebViewActivity;
import com.example.lanyan.zhibo.fragment.shouye.JiangShiFrament;
import com.example.lanyan.zhibo.fragment.shouye.KeChengFrament;
import com.example.lanyan.zhibo.fragment.shouye.TuiJianFrament;
import com.example.lanyan.zhibo.fragment.shouye.XueXiFrament;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home page's four tabs. */
public class HomeTabsTest extends BrowseTest {

    @Test
    public void recommendedTabShowsBannerLiveCardAndCoursesThatOpen() {
        MainActivity main = home();
        View tab = page(main, TuiJianFrament.class);
        waitFor("recommended", () -> texts(tab).contains("正在直播"));
        String shown = texts(tab);
        assertTrue(shown, shown.contains("热门课程\n英语口语入门\n零基础开口说英语"));
        assertTrue(shown, shown.contains("正在直播\n每日英语口语直播\n张明老师"));

        tapBanners(tab.findViewById(R.id.banner));
        assertEquals("https://example.com/activity", started(main, WebViewActivity.class).getStringExtra("url"));
        // This runs after the linked banner's intent was taken, so any further started activity
        // would come from a banner without a link.
        assertNull("a banner without a link opened something", shadowOf(main).getNextStartedActivity());

        tapText(tab, "每日英语口语直播");
        assertEquals("201", started(main, CourseXqActivity.class).getStringExtra("mid"));

        RecyclerView list = tab.findViewById(R.id.tool_recyclerView);
        scrollToEnd(list);
        waitFor("the end of the list", () -> texts(list).contains("没有更多了"));
        tapText(list, "Python 数据分析");
        assertEquals("105", started(main, CourseXqActivity.class).getStringExtra("mid"));

        synchronized (server.state()) {
            // The live course 201 is renamed under the lock, so the refresh below returns the new
            // title.
            find("courses", "201").put("title", "今晚英语直播");
        }
        pull((SwipeRefreshLayout) tab.findViewById(R.id.swipeLayout));
        // Back to the top, where the header with the live card sits, before its text is checked.
        list.scrollToPosition(0);
        waitFor("the first page again", () -> texts(tab).contains("正在直播\n今晚英语直播"));
        // split(...).length - 1 counts the occurrences of the heading. "a热门课程b" splits into two
        // parts, giving 1, so a header added twice by the refresh would give 2.
        assertEquals(texts(tab), 1, texts(tab).split("热门课程").length - 1);
    }

    /** Twelve lecturers: ten on the first page, two on the second, then the end. */
    @Test
    public void lecturersTabPagesAndOpensTheTappedLecturer() {
        synchronized (server.state()) {
            // Eight lecturers, ids "901" to "908", are added to the four the server already holds,
            // making the twelve the page sizes rely on.
            JSONArray users = server.state().getJSONArray("users");
            for (int i = 1; i <= 8; i++) {
                users.add(new JSONObject().fluentPut("id", "90" + i).fluentPut("username", "讲师" + i).fluentPut("lv", "1")
                        .fluentPut("avatar", "a.png").fluentPut("details", "简介" + i));
            }
        }
        MainActivity main = home();
        homeTab(main, 1);
        View tab = page(main, JiangShiFrament.class);
        RecyclerView list = tab.findViewById(R.id.tool_recyclerView);
        waitFor("lecturers", () -> texts(tab).contains("张明\n十年英语口语教学经验\n作品：3\n粉丝：2"));
        // Row 1 is the second of the server's own lecturers, id "2".
        tapRow(list, 1);
        assertEquals("2", started(main, JiangShiXqActivity.class).getStringExtra("mid"));

        scrollToEnd(list);
        // 13 items are the twelve lecturers plus one more adapter item after them.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        scrollToEnd(list);
        waitFor("the end of the list", () -> texts(list).contains("没有更多了"));
        // Rows 4 to 11 hold the added lecturers in order, so row 11 is "908".
        tapRow(list, 11);
        assertEquals("908", started(main, JiangShiXqActivity.class).getStringExtra("mid"));

        pull((SwipeRefreshLayout) tab.findViewById(R.id.swipeLayout));
        // After the pull only the first ten lecturers and the extra item remain, 11 in all. Row 9
        // is then the sixth added lecturer, "906".
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 11);
        tapRow(list, 9);
        assertEquals("906", started(main, JiangShiXqActivity.class).getStringExtra("mid"));
    }

    @Test
    public void selectedCoursesTabShowsBannerHotSaleAndLivesThatOpen() {
        MainActivity main = home();
        homeTab(main, 2);
        View tab = page(main, KeChengFrament.class);
        waitFor("hot sale", () -> texts(tab).contains("火爆抢购"));
        assertTrue(texts(tab), texts(tab).contains("商务英语进阶\n2024-04-10 2课时\n￥99.00\n￥199.00"));

        tapBanners(tab.findViewById(R.id.banner_view));
        assertEquals("https://example.com/activity", started(main, WebViewActivity.class).getStringExtra("url"));
        tapText(tab, "钢琴基础");
        assertEquals("103", started(main, CourseXqActivity.class).getStringExtra("mid"));

        RecyclerView list = tab.findViewById(R.id.tool_recyclerView);
        scrollToEnd(list);
        // The lives follow the courses and only come into view after scrolling to the end. The end
        // marker is already present with them, so no further page is loaded.
        waitFor("the lives", () -> texts(list).contains("钢琴公开课\n2024-05-20 19:30\n李琴老师"));
        assertTrue(texts(list), texts(list).contains("没有更多了"));
        tapText(list, "钢琴公开课");
        assertEquals("202", started(main, CourseXqActivity.class).getStringExtra("mid"));
    }

    @Test
    public void learningCentreShowsFreeCoursesAndLivesAndEmptyState() {
        MainActivity main = home();
        homeTab(main, 3);
        View tab = page(main, XueXiFrament.class);
        waitFor("learning centre", () -> texts(tab).contains("英语口语入门\n2024-03-01\nJava 编程入门\n2024-01-20\n每日英语口语直播"));
        tapText(tab, "Java 编程入门");
        assertEquals("104", started(main, CourseXqActivity.class).getStringExtra("mid"));

        synchronized (server.state()) {
            // With every course removed, the refresh gets an empty reply and the tab must switch
            // to its empty state.
            server.state().getJSONArray("courses").clear();
        }
        pull((SwipeRefreshLayout) tab.findViewById(R.id.swipeLayout));
        waitFor("empty state", () -> texts(tab).contains("暂无数据"));
    }

    @Test
    public void recommendedTabWithoutLivesShowsTheRest() {
        synchronized (server.state()) {
            // Removing the courses whose state is "2" takes away the live course, so the tab has
            // no live card to show.
            server.state().getJSONArray("courses").removeIf(c -> "2".equals(((JSONObject) c).getString("state")));
        }
        MainActivity main = home();
        View tab = page(main, TuiJianFrament.class);
        waitFor("recommended", () -> texts(tab).contains("热门课程\n英语口语入门"));
        assertFalse(texts(tab), texts(tab).contains("正在直播"));
    }

    @Test
    public void lecturersAndSelectedCoursesShowAFailedLoadWithRetry() {
        // Both paths fail before the home screen opens, so each tab's first load ends on its error
        // view.
        server.fail("index/index_teacher", true);
        server.fail("index/index_course", true);
        MainActivity main = home();
        homeTab(main, 1);
        View lecturers = page(main, JiangShiFrament.class);
        waitFor("error view", () -> texts(lecturers).contains("加载失败\n重新加载"));
        homeTab(main, 2);
        View courses = page(main, KeChengFrament.class);
        waitFor("error view", () -> texts(courses).contains("加载失败\n重新加载"));

        server.reset();
        tapText(courses, "重新加载");
        waitFor("hot sale", () -> texts(courses).contains("火爆抢购"));
        // The lecturers tab is brought back into view before its retry is tapped.
        homeTab(main, 1);
        tapText(lecturers, "重新加载");
        waitFor("lecturers", () -> texts(lecturers).contains("张明\n十年英语口语教学经验"));
    }

    /** A page whose view is destroyed and built again (as a pager may do) shows its first page again. */
    @Test
    public void rebuiltTabsStartAgainFromTheirFirstPage() {
        MainActivity main = home();
        // 7 and 5 are the rows the two tabs show from their first pages.
        waitFor("first pages", () -> rows(main, TuiJianFrament.class) == 7
                && rows(main, JiangShiFrament.class) == 5);
        rebuild(main, TuiJianFrament.class);
        rebuild(main, JiangShiFrament.class);
        // Both load views going back to GONE marks that the two rebuilt tabs have had their
        // replies.
        waitFor("replies", () -> page(main, TuiJianFrament.class).findViewById(R.id.load_view).getVisibility() == View.GONE
                && page(main, JiangShiFrament.class).findViewById(R.id.load_view).getVisibility() == View.GONE);
        // One header and the same row counts as before mean each rebuilt tab started over instead
        // of adding the reply to what it already had.
        assertEquals(1, adapter(main, TuiJianFrament.class).getHeaderLayoutCount());
        assertEquals(7, rows(main, TuiJianFrament.class));
        assertEquals(5, rows(main, JiangShiFrament.class));
    }

    /** Replies that come after the home screen closed (all four bottom tabs had asked) find no views to fill. */
    @Test
    public void repliesAfterTheHomeScreenClosedAreIgnored() {
        signIn("5");
        synchronized (server.state()) {
            // The server state's lock is held while the screen is set up, idled for 50 ms and
            // destroyed, so no reply is delivered until the screen is gone. settle() then lets the
            // replies arrive, and the test passes if none of them throws.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            controller.pause().stop().destroy();
        }
        settle();
    }
}
