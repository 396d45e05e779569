/*
 * Drives the course tab and the course list screen it opens against the test server kept by
 * BrowseTest. It covers category chips, the per-sub-category tab pages, a banner's web page, and
 * the error view with its retry. Each test reaches a screen through home() and a bottom-tab click,
 * waits on the joined visible texts of a fragment's view, then taps and checks the intent given by
 * started() before opening it. pageAt and shown work on the CateListFrament pages held by the list
 * screen's fragment manager. server.fail and server.reset choose which request paths fail, and a
 * retry can only succeed after reset.
 */
package com.example.lanyan.zhibo.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseListActivity;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.WebViewActivity;
import com.example.lanyan.zhibo.bean.CatesBean;
import com.example.lanyan.zhibo.fragment.kecheng.CateListFrament;
import com.example.lanyan.zhibo.myfragment.CourseFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The course tab's categories and one sub-category's tabs, and the web page a banner opens. */
public class CourseTabTest extends BrowseTest {

    @Test
    public void categoryChipOpensOneTabPerSubCategory() {
        MainActivity main = home();
        click(main, R.id.ke_cheng_tv);
        View tab = page(main, CourseFragment.class);
        // The joined text lists the category heading and then its sub-category chips in order, so
        // 英语 comes first and 日语 second.
        waitFor("categories", () -> texts(tab).contains("语言学习\nLANGUAGE\n英语\n日语"));

        tapText(tab, "日语");
        Intent intent = started(main, CourseListActivity.class);
        // 日语 is the second chip, so its index 1 travels in the "position" extra; the list screen
        // then selects tab 1.
        assertEquals(1, intent.getIntExtra("position", 0));
        CourseListActivity list = open(CourseListActivity.class, intent);
        TabLayout tabs = list.findViewById(R.id.tabs);
        // Two tabs, one for each sub-category of the tapped chip's category.
        waitFor("sub-category tabs", () -> tabs.getTabCount() == 2);
        TextView title = list.findViewById(R.id.title_tv);
        assertEquals("日语", title.getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());
        // Index 1 is the second CateListFrament, the 日语 page, for which the server has no courses.
        View japanese = pageAt(list, 1);
        waitFor("empty state", () -> texts(japanese).contains("暂无数据"));

        // Selecting tab 0 must retitle the screen to 英语 and load that page's courses.
        tabs.getTabAt(0).select();
        settle();
        assertEquals("英语", title.getText().toString());
        View english = pageAt(list, 0);
        waitFor("courses", () -> texts(english).contains("英语口语入门\n张明\n￥0.00\n商务英语进阶\n张明\n￥99.00"));
        tapText(english, "商务英语进阶");
        assertEquals("102", started(list, CourseXqActivity.class).getStringExtra("mid"));
        // Scrolling to the last row asks for the next page, and the end marker appears once the
        // server has no more courses.
        scrollToEnd((RecyclerView) english.findViewById(R.id.tool_recyclerView));
        waitFor("the end of the list", () -> texts(english).contains("没有更多了"));
    }

    @Test
    public void bannerOpensTheWebPageWithItsTitleAndAddress() {
        MainActivity main = home();
        click(main, R.id.ke_cheng_tv);
        View tab = page(main, CourseFragment.class);
        waitFor("categories", () -> texts(tab).contains("语言学习"));
        tapBanners(tab.findViewById(R.id.banner_view));
        WebViewActivity web = open(WebViewActivity.class, started(main, WebViewActivity.class));
        assertEquals("详情", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("https://example.com/activity", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(web, R.id.iv_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void failedLoadShowsTheErrorViewWithRetry() {
        // Only the categories path fails, so the home screen still loads and the failure shows
        // inside the course tab.
        server.fail("curr/cate", true);
        MainActivity main = home();
        click(main, R.id.ke_cheng_tv);
        View tab = page(main, CourseFragment.class);
        waitFor("error view", () -> texts(tab).contains("加载失败\n重新加载"));
        server.reset();
        tapText(tab, "重新加载");
        waitFor("categories", () -> texts(tab).contains("语言学习"));
    }

    /**
     * Counts only CateListFrament fragments, in the manager's order, and returns the view of the
     * one at index. With fragments [other, A, B] and index 1, the post-increment skips A at 0 and
     * returns B's view. An AssertionError is thrown when there are fewer pages than index + 1.
     */
    private View pageAt(CourseListActivity list, int index) {
        int seen = 0;
        for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof CateListFrament && seen++ == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab page " + index);
    }

    /** Takes the page's view down, or builds it again on the same fragment, as a back stack does. */
    private static void shown(Fragment page, boolean again) {
        // commitNow runs the transaction before returning, so the view is already gone or rebuilt
        // when the next step reads page.getView().
        FragmentTransaction t = page.getFragmentManager().beginTransaction();
        (again ? t.attach(page) : t.detach(page)).commitNow();
    }

    @Test
    public void tabPageMadeAgainLeftEarlyOrFailingStaysUsable() {
        signIn("5");
        // The category comes in as the "data" extra, so the list screen opens straight on it
        // without passing through the course tab.
        CatesBean.CateBean.CategoryBean cate = new CatesBean.CateBean.CategoryBean();
        cate.setId("11");
        cate.setTp("1");
        cate.setTitle("英语");
        CourseListActivity list = open(CourseListActivity.class, new Intent(app(), CourseListActivity.class).putExtra("data", cate));
        String courses = "英语口语入门\n张明\n￥0.00\n商务英语进阶\n张明\n￥99.00";
        Fragment english = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Keeps the first CateListFrament found; any later match leaves the value unchanged.
            english = english == null && f instanceof CateListFrament ? f : english;
        }
        // This is a final copy, because the lambdas below cannot capture the reassigned variable.
        Fragment page = english;
        waitFor("courses", () -> texts(page.getView()).contains(courses));
        // Detaching and then attaching rebuilds the view on the same fragment, and the rebuilt
        // page must load its courses again.
        shown(page, false);
        shown(page, true);
        waitFor("courses again", () -> texts(page.getView()).contains(courses));

        // The page is left while its request is out; the reply comes after its view is gone.
        synchronized (server.state()) {
            // The server state's lock is held through detach, attach, detach and a 50 ms idle of
            // the main looper. The request sent on attach is therefore still out when the view is
            // taken down, and settle() after the block lets the reply through.
            shown(page, false);
            shown(page, true);
            shown(page, false);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        settle();
        shown(page, true);
        waitFor("courses once more", () -> texts(page.getView()).contains(courses));
        // The end marker checks the rebuilt page's own load-more state rather than one left from
        // the detached view.
        waitFor("its own load-more end", () -> texts(page.getView()).contains("没有更多了"));

        // No connection, then an error reply to the retry: the error page each time.
        server.fail("curr/cate_list", true);
        shown(page, false);
        // Rebuilding the view sends the list request again, this time on the failing path.
        shown(page, true);
        waitFor("the error page", () -> texts(page.getView()).contains("加载失败\n重新加载"));
        // With the flag changed the path still fails, so the retry tap must bring the error page
        // back rather than the list.
        server.fail("curr/cate_list", false);
        tapText(page.getView(), "重新加载");
        waitFor("the error page again", () -> texts(page.getView()).contains("加载失败\n重新加载"));
    }
}
