package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.AppTest;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;

/** The steps the course tests share: open a course page, read its button, come back from a screen it started. */
abstract class CourseSteps extends AppTest {

    /** The course page as a list row opens it, once the server's details are on screen. */
    protected CourseXqActivity course(String mid) {
        CourseXqActivity page = open(CourseXqActivity.class, new Intent(app(), CourseXqActivity.class).putExtra("mid", mid));
        String title = find("courses", mid).getString("title");
        waitFor("course " + mid, () -> title.equals(text(page, R.id.title_tv)));
        return page;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The join / evaluate button under the course. */
    protected static String button(CourseXqActivity page) {
        return text(page, R.id.jia_ru_layout);
    }

    /** A screen started for a result has finished: its result goes back to the page, as the system does. */
    protected void back(Activity page, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        shadowOf(page).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** A paid order, as the server keeps it after a purchase. */
    protected void bought(String uid, String gid) {
        synchronized (server.state()) {
            server.state().getJSONArray("orders").add(new JSONObject().fluentPut("id", "9" + gid).fluentPut("ornum", "T" + gid)
                    .fluentPut("uid", uid).fluentPut("gid", gid).fluentPut("price", "0.00").fluentPut("pay", "free")
                    .fluentPut("status", "1").fluentPut("time", "2024-06-01 10:00"));
        }
    }

    /** The first record of a server list whose fields have the given values (key, value, ...), or null. */
    protected JSONObject first(String list, String... keyValues) {
        synchronized (server.state()) {
            for (Object o : server.state().getJSONArray(list)) {
                JSONObject item = (JSONObject) o;
                boolean all = true;
                for (int i = 0; i < keyValues.length; i += 2) {
                    all &= keyValues[i + 1].equals(item.getString(keyValues[i]));
                }
                if (all) {
                    return item;
                }
            }
        }
        return null;
    }
}
