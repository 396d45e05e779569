/*
 * Tests a shared course link opened while signed out and while signed in. openLink builds the
 * scene a share poster would make, with course id and invite code, and obtains a MobLink id for
 * it. It then delivers a view intent carrying that id to the current screen and returns the course
 * page that gets started.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.LoginActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.utils.SPUtils;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;

import java.util.HashMap;

import org.junit.Test;

/** A shared course link, opened logged out and logged in. */
public class CourseLinkTest extends CourseSteps {

    /** Opens the link of a shared course (the scene the share poster makes) while the user is on a screen. */
    private CourseXqActivity openLink(Activity from, String courseId) {
        Scene scene = new Scene();
        scene.path = "Class/ClassDetail";
        scene.params = new HashMap<>();
        scene.params.put("id", courseId);
        scene.params.put("yqm", "zc");
        // A one-slot array, so the anonymous listener can write the id; it is read right after the
        // call.
        String[] mobId = new String[1];
        MobLink.getMobID(scene, new ActionListener() {
            @Override
            public void onResult(Object result) {
                mobId[0] = (String) result;
            }

            @Override
            public void onError(Throwable throwable) {
                // Any error while creating the link fails the test at once.
                throw new AssertionError(throwable);
            }
        });
        // Handing the link to MobLink with the current screen is what starts the course page.
        MobLink.updateNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.test/c?mobid=" + mobId[0])), from);
        return follow(from, CourseXqActivity.class);
    }

    @Test
    public void loggedOutLinkAsksForLoginAndKeepsTheCourse() {
        Activity login = open(LoginActivity.class);
        CourseXqActivity page = openLink(login, "102");
        // Signed out, the course page closes at once and sends the user to sign in.
        assertTrue(page.isFinishing());
        follow(page, LoginActivity.class);
        // The linked course id is kept under myId for after the sign-in.
        assertEquals("102", SPUtils.getSharedStringData(app(), "myId"));
    }

    @Test
    public void loggedInLinkLoadsTheCourse() {
        signIn("5");
        MainActivity main = open(MainActivity.class);
        CourseXqActivity page = openLink(main, "102");
        waitFor("linked course", () -> texts(page).contains("商务英语进阶"));
        // The link's invite code is stored under yqm.
        assertEquals("zc", SPUtils.getSharedStringData(app(), "yqm"));
    }
}
