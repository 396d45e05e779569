package com.example.lanyan.zhibo.personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.AppTest;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.yuyh.library.imgsel.ui.ImgSelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;

/** Steps shared by the personal-centre tests: the "我的" tab, the picture picker, rows, texts, the server's lists. */
public abstract class PersonalTest extends AppTest {

    /** Signs in and opens the home screen on its "我的" tab, once the profile has arrived. */
    protected MainActivity centre(String userId) {
        signIn(userId);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.wo_de_tv);
        String name = user(userId).getString("username");
        waitFor("profile", () -> name.equals(text(main, R.id.username_tv)));
        return main;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A small PNG under the public Pictures folder, where the picker looks. */
    protected File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0});
        }
        return file;
    }

    /** In the picker the screen opened: taps the row of that file (then 确定 when multi-choice); hands back its result. */
    protected void pick(Activity from, File file) {
        ImgSelActivity picker = follow(from, ImgSelActivity.class);
        View page = picker.getWindow().getDecorView();
        ListView list = (ListView) first(page, v -> v instanceof ListView);
        for (int i = 0; i < list.getCount(); i++) {
            if (file.getName().equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        if (!picker.isFinishing()) {
            click(first(page, v -> v instanceof Button));
        }
        assertTrue("picked " + file.getName(), picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** The first view under root (root included) that matches. */
    protected static View first(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text shown under root, or the nearest ancestor of it that takes clicks. */
    protected void clickText(View root, String text) {
        View target = first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertTrue("no text " + text, target != null);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    /** Whether the server's list holds an entry with these field values (pairs: field, value). */
    protected boolean holds(String list, String... fieldValues) {
        synchronized (server.state()) {
            next:
            for (Object o : server.state().getJSONArray(list)) {
                for (int i = 0; i < fieldValues.length; i += 2) {
                    if (!fieldValues[i + 1].equals(((JSONObject) o).getString(fieldValues[i]))) {
                        continue next;
                    }
                }
                return true;
            }
        }
        return false;
    }
}
