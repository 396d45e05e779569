/*
 * Checks the live bottom tab. Its banner opens the web page, its list ends with the lives, and a
 * tapped live opens its course. A rebuilt view starts again from its first page with a single
 * header.
 */
package com.example.lanyan.zhibo.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.WebViewActivity;
import com.example.lanyan.zhibo.myfragment.LivePageFragment;

import org.junit.Test;

/** The live tab. */
public class LiveTabTest extends BrowseTest {

    @Test
    public void liveTabShowsBannerHotCoursesAndLivesThatOpen() {
        MainActivity main = home();
        click(main, R.id.zhi_bo_tv);
        View tab = page(main, LivePageFragment.class);
        waitFor("live tab", () -> texts(tab).contains("热门课程\n英语口语入门\n零基础开口说英语"));

        tapBanners(tab.findViewById(R.id.banner_view));
        assertEquals("https://example.com/activity", started(main, WebViewActivity.class).getStringExtra("url"));

        RecyclerView list = tab.findViewById(R.id.tool_recyclerView);
        scrollToEnd(list);
        waitFor("the end of the list", () -> texts(list).contains("没有更多了"));
        // The live row shows title, lecturer and the price "0.00", without the currency sign the
        // course rows carry.
        assertTrue(texts(list), texts(list).contains("钢琴公开课\n李琴老师\n0.00"));
        tapText(list, "钢琴公开课");
        assertEquals("202", started(main, CourseXqActivity.class).getStringExtra("mid"));
    }

    @Test
    public void rebuiltLiveTabStartsAgainFromItsFirstPage() {
        MainActivity main = home();
        // The first page gives 4 rows. After the rebuild, the same 4 rows and one header show the
        // reply replaced the old content rather than being appended.
        waitFor("lives", () -> rows(main, LivePageFragment.class) == 4);
        rebuild(main, LivePageFragment.class);
        waitFor("reply", () -> page(main, LivePageFragment.class).findViewById(R.id.load_view).getVisibility() == View.GONE);
        assertEquals(1, adapter(main, LivePageFragment.class).getHeaderLayoutCount());
        assertEquals(4, rows(main, LivePageFragment.class));
    }
}
