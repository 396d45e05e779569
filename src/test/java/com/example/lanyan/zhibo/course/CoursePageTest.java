package com.example.lanyan.zhibo.course;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.AppTest;
import com.example.lanyan.zhibo.activity.CourseXqActivity;

/** Steps shared by the course-page job tests: open a course as a row tap does, read a text, record a purchase. */
abstract class CoursePageTest extends AppTest {

    CourseXqActivity course(String id, String title) {
        CourseXqActivity page = open(CourseXqActivity.class, new Intent(app(), CourseXqActivity.class).putExtra("mid", id));
        waitFor("course " + id, () -> texts(page).contains(title));
        return page;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A paid order, as the server keeps it after a purchase. */
    void bought(String uid, String gid) {
        synchronized (server.state()) {
            server.state().getJSONArray("orders").add(new JSONObject().fluentPut("id", "9" + gid).fluentPut("ornum", "T" + gid)
                    .fluentPut("uid", uid).fluentPut("gid", gid).fluentPut("price", "0.00").fluentPut("pay", "free")
                    .fluentPut("status", "1").fluentPut("time", "2024-06-01 10:00"));
        }
    }
}
