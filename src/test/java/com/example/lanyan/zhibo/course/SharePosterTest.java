/*
 * Tests the share poster of a course: saving it as an image, sharing it three ways, and the link
 * those shares make. MobLink's stored scenes are read by reflection and cleared first, so only
 * this test's link is counted. A second test builds and destroys the poster while holding the
 * server state's lock, then lets pending work run.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.FenXiangActivity;
import com.example.lanyan.zhibo.utils.ScreenShot;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The share poster of a course, saved and shared, each share recorded by the server. */
public class SharePosterTest extends CourseSteps {

    @Test
    public void posterIsSavedSharedAndItsLinkNamesTheCourse() throws Exception {
        // Cleared so the size check below counts only links made in this test.
        Map<String, Scene> links = links();
        links.clear();
        signIn("5");
        CourseXqActivity page = course("101");
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // The toolbar's action_search item is the one that opens the poster.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        FenXiangActivity poster = follow(page, FenXiangActivity.class);
        waitFor("poster", () -> texts(poster).contains("英语口语入门") && texts(poster).contains("小明"));

        click(poster, R.id.baocun_layout);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The path of the last saved screenshot; it must lie under the app's pictures folder and
        // not be empty.
        String saved = ScreenShot.getPath();
        assertTrue(saved, saved.startsWith(poster.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath())
                && new File(saved).length() > 0);

        click(poster, R.id.qq_layout);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        click(poster, R.id.weixin_layout);
        click(poster, R.id.pyq_layout);
        List<String> types = new ArrayList<>();
        synchronized (server.state()) {
            for (Object o : server.state().getJSONArray("shares")) {
                assertEquals("5", ((JSONObject) o).getString("uid"));
                types.add(((JSONObject) o).getString("type"));
            }
        }
        // One share record per click, in click order: QQ is type 1, WeChat 2, Moments 3.
        assertEquals("[1, 2, 3]", types.toString());

        // The link the shares made leads back to this course.
        assertEquals(1, links.size());
        // All three shares used the same link, the one for course 101's detail scene.
        Scene link = links.values().iterator().next();
        assertEquals("Class/ClassDetail", link.path);
        assertEquals("101", link.params.get("id"));
    }

    @Test
    public void posterClosedBeforeItsDetailsArriveIsLeftAlone() {
        signIn("5");
        // The poster is built and destroyed while this thread holds the state's lock, which by the
        // test's name means before its details arrive.
        synchronized (server.state()) {
            ActivityController<FenXiangActivity> poster = Robolectric.buildActivity(FenXiangActivity.class,
                    new Intent(app(), FenXiangActivity.class).putExtra("mid", "101")).setup();
            poster.pause().stop().destroy();
        }
        // Lets the late details arrive at the destroyed poster; the test passes as long as nothing
        // throws.
        settle();
    }

    /** The links MobLink holds, by id. */
    @SuppressWarnings("unchecked")
    static Map<String, Scene> links() throws Exception {
        // Reads MobLink's static scenes field; get(null) because the field belongs to the class,
        // not an instance.
        Field f = MobLink.class.getDeclaredField("scenes");
        f.setAccessible(true);
        return (Map<String, Scene>) f.get(null);
    }
}
