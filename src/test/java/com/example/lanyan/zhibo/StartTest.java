/*
 * Checks the launcher path. With no stored login, the launcher is the sign-in screen and starts
 * nothing. With a stored login, it starts MainActivity, which then shows a course name from the
 * stub server's seed.
 */
package com.example.lanyan.zhibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.lanyan.zhibo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: the manifest's launcher opens sign-in, or the home tab when a login is stored. */
public class StartTest extends AppTest {
    /**
     * Builds the manifest's launcher directly instead of through open, so the stub server is not
     * held during the first frames; settle then lets the replies arrive.
     */
    private Activity launch() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        return activity;
    }

    @Test
    public void freshStartShowsSignIn() throws Exception {
        Activity activity = launch();
        assertEquals("LoginActivity", activity.getClass().getSimpleName());
        assertTrue(texts(activity).contains("获取验证码"));
        // Null means the sign-in screen started no other activity, so it stays in front.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedLoginShowsHomeWithRecommendedCourses() throws Exception {
        // The login is stored before launch, so the launcher sees it when it is created and starts
        // MainActivity, which follow then checks and opens.
        signIn("5");
        Activity login = launch();
        MainActivity main = follow(login, MainActivity.class);
        waitFor("recommended courses", () -> texts(main).contains("英语口语入门"));
    }
}
