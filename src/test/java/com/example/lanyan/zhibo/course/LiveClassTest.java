/*
 * Tests the button of a bought live course. A property listing a live channel makes the button
 * open the live classroom. With no channel listed, the button only says the lecturer has not
 * started.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A bought live course opens the live classroom; one not started says so. */
public class LiveClassTest extends CourseSteps {

    /**
     * Cleared after each test, so a channel set by one test never makes another course look live.
     */
    @After
    public void noLiveChannels() {
        System.clearProperty("polyv.live.channels");
    }

    @Test
    public void boughtLiveCourseOpensTheClassroom() {
        // Marks channel 1000201 as live for this test only.
        System.setProperty("polyv.live.channels", "1000201");
        bought("5", "201");
        signIn("5");
        CourseXqActivity page = course("201");
        // For a bought live course the button reads 进入教室 instead of 评价.
        assertEquals("进入教室", text(page, R.id.jia_ru_layout));

        click(page, R.id.jia_ru_layout);
        PolyvCloudClassHomeActivity room = follow(page, PolyvCloudClassHomeActivity.class);
        String seen = texts(room);
        assertTrue(seen, seen.contains("频道号：1000201") && seen.contains("观众：小明") && seen.contains("普通直播"));
        waitFor("the live picture", () -> texts(room).contains("直播中"));
    }

    @Test
    public void liveNotStartedSaysSo() {
        bought("5", "203");
        signIn("5");
        CourseXqActivity page = course("203");
        click(page, R.id.jia_ru_layout);
        // The toast names the lecturer; no screen is started.
        assertEquals("王程未开播哦~！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
