/*
 * A Robolectric run that starts the app's launcher activity against the stub server and reports
 * what appears. Each visible text goes to standard output, or its hint in brackets when the text
 * is empty, and the root view is drawn to a PNG file. The system property is set before the
 * activity is built, so the app's requests go to the stub's base URL. Native graphics mode lets
 * the drawn screenshot hold real pixels.
 */
package com.example.lanyan.zhibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part only. Starts the server stand-in, points the app at it, launches the launcher
 * activity that the manifest names, prints the texts on the screen and saves a screenshot to
 * target/start-screenshot.png. Run it with the command in README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty("zhibo.api.url", server.baseUrl());
        try {
            // The launcher class comes from the manifest's launch intent and is not named here, so
            // changing the launcher activity changes what this run starts.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Alternates idling the main looper with 20ms real sleeps, 100 times, about two
            // seconds in all. This lets replies from network threads post back and be handled
            // before the screen is read.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + launcher.getSimpleName() + " ==");
            printTexts(root);
            // Width and height are at least 1 because createBitmap rejects a zero size, which a
            // root that has not been laid out would give.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the run's working directory, and the target
            // folder must already exist or opening the stream fails.
            File out = new File("target/start-screenshot.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        } finally {
            // The server is stopped even when launching, printing or writing fails.
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint, and a TextView with neither prints nothing. A hidden view is
            // skipped together with all its children.
            if (text.length() > 0) {
                System.out.println(text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
