package com.example.lanyan.zhibo.personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lanyan.zhibo.AppTest;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.yuyh.library.imgsel.ui.ImgSelActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Steps shared by the personal-centre tests: the "我的" tab, the picture picker, a server list's size. */
public abstract class PersonalTest extends AppTest {

    /** Signs in and opens the home screen on its "我的" tab, once the profile has arrived. */
    protected MainActivity centre(String userId) {
        signIn(userId);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.wo_de_tv);
        String name = user(userId).getString("username");
        waitFor("profile", () -> name.equals(((TextView) main.findViewById(R.id.username_tv)).getText().toString()));
        return main;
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

    /** Follows the picker the screen opened, taps the row of that file (and 确定 when multi), returns the result. */
    protected void pick(Activity from, File file) {
        ImgSelActivity picker = follow(from, ImgSelActivity.class);
        ListView list = first(picker.getWindow().getDecorView(), ListView.class);
        int row = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (file.getName().equals(list.getItemAtPosition(i))) {
                row = i;
            }
        }
        assertTrue("picker lists " + file.getName(), row >= 0);
        list.performItemClick(null, row, row);
        if (!picker.isFinishing()) {
            click(first(picker.getWindow().getDecorView(), Button.class)); // 确定 of the multi-choice picker
        }
        assertTrue("picker finished", picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** The first view of that type under the given one. */
    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at that position, the list laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** Taps the text shown under root (or the nearest ancestor of it that takes clicks). */
    protected void clickText(View root, String text) {
        TextView found = findText(root, text);
        assertTrue("no text " + text, found != null);
        View target = found;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected int count(String list) {
        synchronized (server.state()) {
            return server.state().getJSONArray(list).size();
        }
    }
}
