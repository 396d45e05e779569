/*
 * Tests the course detail page: what it shows for a bought course, how the 目录 tab plays or refuses
 * a chapter, and that a recreated page still works. tapChapter selects the second tab and finds
 * the catalogue inside CourseXqKcFrament. It unfolds the first group and taps a child row,
 * returning that row's title so the caller can check which chapter was hit. The player's url is
 * compared before and after the tap, and the learning record is looked up on the server.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.fragment.coursexq.CourseXqKcFrament;
import com.example.lanyan.zhibo.utils.ScreenUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The course page, its tabs, and a chapter of the catalogue played or refused. */
public class CourseDetailTest extends CourseSteps {

    /** Opens the 目录 tab and taps a chapter: the first group is unfolded, then its child at that row. */
    private TextView tapChapter(CourseXqActivity page, int row) {
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(1).select();
        // Lets the tab switch settle before the catalogue fragment is searched for.
        settle();
        RecyclerView catalogue = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseXqKcFrament) {
                catalogue = f.getView().findViewById(R.id.tool_recyclerView);
            }
        }
        // Row 0 is the first group; tapping it unfolds it, so row 1 becomes its first chapter and
        // row 2 its second.
        click(row(catalogue, 0));
        TextView chapter = row(catalogue, row).findViewById(R.id.title_tv);
        click(chapter);
        return chapter;
    }

    @Test
    public void boughtCourseShowsItsPageAndPlaysTheTappedChapter() {
        signIn("5");
        CourseXqActivity page = course("101");
        // Collected once, so a failed assertion prints everything on screen.
        String shown = texts(page);
        for (String s : new String[] {"￥0.00", "￥99.00", "张明", "十年英语口语教学经验", "已有1人购买了该课程",
                "详情", "目录", "评价", "第一章 发音", "第二章 日常对话", "适合零基础。", "已评价"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        assertNotNull("cover", ((ImageView) page.findViewById(R.id.img_tv)).getDrawable());
        View buyers = page.findViewById(R.id.ImageOverlapView);
        // Measured with no size limit, the overlap view is exactly as wide as its avatars. With
        // the one buyer the course has, that is 20dp.
        buyers.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals("one buyer's avatar", ScreenUtils.dip2px(page, 20), buyers.getMeasuredWidth());
        JCVideoPlayerStandard player = page.findViewById(R.id.jiecao_Player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // Before any tap, the player of a bought course holds its first chapter's video.
        assertTrue(player.url, player.url.endsWith("/c10101.mp4"));

        // Row 2 is the second chapter of the first group, 辅音, whose video is c10102.
        TextView chapter = tapChapter(page, 2);
        assertEquals("辅音", chapter.getText().toString());
        assertTrue(player.url, player.url.endsWith("/c10102.mp4"));
        // The learning record reaches the server asynchronously, so it is waited for rather than
        // asserted at once.
        waitFor("the learning record", () -> first("learns", "uid", "5", "gid", "101", "cid", "10102", "type", "1") != null);
    }

    @Test
    public void courseNotBoughtRefusesToPlay() {
        // Course 102 has no order for user 5, so the page treats it as not bought.
        signIn("5");
        CourseXqActivity page = course("102");
        assertEquals("+ 加入学习", button(page));
        JCVideoPlayerStandard player = page.findViewById(R.id.jiecao_Player);
        assertEquals(View.GONE, player.getVisibility());

        assertEquals("邮件格式", tapChapter(page, 1).getText().toString());
        assertEquals("请购买该课程观看~！", ShadowToast.getTextOfLatestToast());
        // String.valueOf keeps the check and its message working when the player has no url at
        // all.
        assertFalse(String.valueOf(player.url), String.valueOf(player.url).endsWith("/c10201.mp4"));
    }

    @Test
    public void pageMadeAgainByTheSystemStillShowsItsTabsAndPlays() {
        signIn("5");
        // Built through a controller instead of open(), so the same page can be recreated below.
        ActivityController<CourseXqActivity> made = Robolectric.buildActivity(CourseXqActivity.class,
                new Intent(app(), CourseXqActivity.class).putExtra("mid", "101")).setup();
        waitFor("the details", () -> texts(made.get()).contains("第一章 发音"));
        // Rotation: the system saves the page and builds it and its tab fragments anew.
        made.recreate();
        // The recreated page reloads its details, so the title is waited for before its tabs are
        // used.
        waitFor("the details again", () -> "英语口语入门".equals(text(made.get(), R.id.title_tv)));
        assertEquals("辅音", tapChapter(made.get(), 2).getText().toString());
        JCVideoPlayerStandard player = made.get().findViewById(R.id.jiecao_Player);
        assertTrue(player.url, player.url.endsWith("/c10102.mp4"));
    }
}
