/*
 * Tests the follow and collect buttons of the course page, and what they do when the details never
 * loaded. Each action is checked three ways: the label on the page, the matching record in the
 * server's lists, and for collections the 我的收藏 screen. Reopening a course shows that the page
 * reads back the saved state.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.WoDeScActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Follow the lecturer and collect the course from the course page. */
public class CourseFollowCollectTest extends CourseSteps {

    @Test
    public void followAndUnfollowTheLecturer() {
        signIn("5");
        CourseXqActivity page = course("103");
        assertEquals("+ 关注", text(page, R.id.follow_tv));
        click(page, R.id.follow_tv);
        waitFor("followed", () -> "已关注".equals(text(page, R.id.follow_tv)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follow is stored as a record pairing uid 5 with tid 2.
        assertNotNull(first("follows", "uid", "5", "tid", "2"));

        // A fresh page must show the follow from the server, not from the earlier page.
        CourseXqActivity again = course("103");
        assertEquals("已关注", text(again, R.id.follow_tv));
        click(again, R.id.follow_tv);
        waitFor("unfollowed", () -> "+ 关注".equals(text(again, R.id.follow_tv)));
        assertNull(first("follows", "uid", "5", "tid", "2"));
    }

    @Test
    public void tapsWhenTheDetailsFailedOnlySaySo() {
        signIn("5");
        // Makes the details request fail, so the page has no course data to act on.
        server.fail("curr/curriculum_details", false);
        // Opened directly, because course() would wait for a title that never arrives.
        CourseXqActivity page = open(CourseXqActivity.class, new Intent(app(), CourseXqActivity.class).putExtra("mid", "103"));
        for (int id : new int[] {R.id.follow_tv, R.id.shoucang_layout, R.id.xiazai_layout}) {
            // Cleared each round, so the assertion sees this click's toast and not the previous
            // one.
            ShadowToast.reset();
            click(page, id);
            assertEquals("暂无信息~！", ShadowToast.getTextOfLatestToast());
        }
        // The refused follow tap must not have written a record.
        assertNull(first("follows", "uid", "5", "tid", "2"));
    }

    @Test
    public void collectShowsInMyCollectionsUntilUncollected() {
        signIn("5");
        CourseXqActivity page = course("103");
        ImageView icon = page.findViewById(R.id.collect_img);
        assertEquals("收藏", text(page, R.id.collect_tv));
        click(page, R.id.shoucang_layout);
        waitFor("collected", () -> "已收藏".equals(text(page, R.id.collect_tv)));
        // The icon is checked by the resource it was created from: the filled star once the course
        // is collected.
        assertEquals(R.mipmap.yshoucang_img, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(first("collects", "uid", "5", "gid", "103"));
        WoDeScActivity mine = open(WoDeScActivity.class);
        waitFor("my collections", () -> texts(mine).contains("钢琴基础"));

        click(page, R.id.shoucang_layout);
        waitFor("uncollected", () -> "收藏".equals(text(page, R.id.collect_tv)));
        assertEquals(R.mipmap.shoucang_img, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNull(first("collects", "uid", "5", "gid", "103"));
        WoDeScActivity later = open(WoDeScActivity.class);
        // Waits for another collected course first, so the list has loaded before 钢琴基础's absence
        // is asserted.
        waitFor("my collections", () -> texts(later).contains("商务英语进阶"));
        assertFalse(texts(later).contains("钢琴基础"));
    }
}
