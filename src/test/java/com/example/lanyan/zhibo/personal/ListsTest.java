/*
 * Covers three lists reached from the 我的 tab. Orders are evaluated through a follow-on screen
 * whose result is handed back by hand. In the learning record, lessons opened on a course page
 * change the status shown. Collections open their course and can be taken back until the empty
 * state appears. Rows are read through texts() and row(), and server effects through holds(),
 * which matches records in a named server list by field/value pairs. The last test rebinds a
 * record row with data that has no lesson.
 */
package com.example.lanyan.zhibo.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.QuPingJiaActivity;
import com.example.lanyan.zhibo.activity.WoDeDdActivity;
import com.example.lanyan.zhibo.activity.WoDeScActivity;
import com.example.lanyan.zhibo.activity.XueXiJlActivity;
import com.example.lanyan.zhibo.adapter.XueXiJlAdapter;
import com.example.lanyan.zhibo.bean.LearnRecordBean;

import java.util.Collections;

import org.junit.Test;

/** My orders, my learning record, my collections. */
public class ListsTest extends PersonalTest {

    @Test
    public void anOrderNotYetEvaluatedIsEvaluated() {
        MainActivity main = centre("5");
        click(main, R.id.wo_de_dd_layout);
        WoDeDdActivity orders = follow(main, WoDeDdActivity.class);
        RecyclerView list = orders.findViewById(R.id.tool_recyclerView);
        // Both the newest and the oldest order numbers must be shown before row positions are
        // checked.
        waitFor("orders", () -> texts(orders).contains("订单编号：ZB202405030003") && texts(orders).contains("订单编号：ZB202405010001"));
        // newest first: the live 202 is not evaluated yet, the course 101 is
        assertTrue(texts(row(list, 0)).contains("钢琴公开课"));
        // The second row has already been evaluated, so it has no comment button.
        assertFalse(row(list, 1).findViewById(R.id.comment_bt).isShown());

        click(row(list, 0).findViewById(R.id.comment_bt));
        QuPingJiaActivity evaluate = follow(orders, QuPingJiaActivity.class);
        ((EditText) evaluate.findViewById(R.id.content_ed)).setText("名曲讲解很精彩");
        click(evaluate, R.id.que_ren_layout);
        waitFor("evaluation sent", evaluate::isFinishing);
        // The comment is stored under the live's id 202 with the text entered.
        assertTrue(holds("comments", "uid", "5", "gid", "202", "content", "名曲讲解很精彩"));

        // Robolectric does not deliver activity results by itself, so the evaluate screen's result
        // is handed to the orders screen, which then reloads.
        shadowOf(orders).receiveResult(evaluate.getIntent(), shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        // After the reload, the evaluated order loses its comment button.
        waitFor("list reloaded", () -> !row(list, 0).findViewById(R.id.comment_bt).isShown());
    }

    @Test
    public void lessonsStartedShowInTheLearningRecord() {
        MainActivity main = centre("5");
        click(main, R.id.xue_xi_jl_layout);
        XueXiJlActivity record = follow(main, XueXiJlActivity.class);
        // The trailing newline matches the title as a whole line, not a longer title that starts
        // with it.
        waitFor("record", () -> texts(record).contains("英语口语入门\n"));
        assertTrue(texts(record).contains("上课中"));

        // the other two lessons of course 101 are started
        CourseXqActivity course = open(CourseXqActivity.class, new Intent(app(), CourseXqActivity.class).putExtra("mid", "101"));
        // The catalogue loads from the server, so its first chapter title is awaited before any
        // tap.
        waitFor("catalogue", () -> texts(course).contains("第一章 发音"));
        View page = course.getWindow().getDecorView();
        // Each chapter title is tapped to open it before its lesson "辅音" or "问候" can be found.
        clickText(page, "第一章 发音");
        clickText(page, "辅音");
        clickText(page, "第二章 日常对话");
        clickText(page, "问候");
        // Lessons 10102 and 10103 are then recorded as learned (type 1) for user 5.
        waitFor("learned", () -> holds("learns", "uid", "5", "cid", "10103", "type", "1"));
        assertTrue(holds("learns", "uid", "5", "cid", "10102", "type", "1"));

        click(main, R.id.xue_xi_jl_layout);
        XueXiJlActivity again = follow(main, XueXiJlActivity.class);
        // With every lesson of course 101 started, the record shows "已完成" instead of "上课中".
        waitFor("completed", () -> texts(again).contains("已完成"));
    }

    @Test
    public void collectionsOpenTheirCourseAndAreTakenBack() {
        MainActivity main = centre("6");
        click(main, R.id.wo_de_sc_layout);
        WoDeScActivity collects = follow(main, WoDeScActivity.class);
        RecyclerView list = collects.findViewById(R.id.tool_recyclerView);
        waitFor("collections", () -> texts(collects).contains("英语口语入门") && texts(collects).contains("商务英语进阶"));

        click(row(list, 0).findViewById(R.id.all_layout));
        Intent course = shadowOf(collects).getNextStartedActivity();
        assertEquals(CourseXqActivity.class.getName(), course.getComponent().getClassName());
        // The first collection is course 101, which is the id the course screen receives.
        assertEquals("101", course.getStringExtra("mid"));

        click(row(list, 0).findViewById(R.id.quxiao_layout));
        // Taking back a collection removes its row once the list reloads, and removes the record
        // from the server.
        waitFor("one left", () -> !texts(collects).contains("英语口语入门"));
        assertFalse(holds("collects", "uid", "6", "gid", "101"));
        click(row(list, 0).findViewById(R.id.quxiao_layout));
        // Taking back the last collection leaves the empty state text "暂无数据".
        waitFor("empty state", () -> texts(collects).contains("暂无数据"));
        assertFalse(holds("collects", "uid", "6", "gid", "102"));
    }

    @Test
    public void aRecycledRecordRowWithoutItsLessonShowsOnlyItsTime() {
        MainActivity main = centre("5");
        click(main, R.id.xue_xi_jl_layout);
        XueXiJlActivity record = follow(main, XueXiJlActivity.class);
        RecyclerView list = record.findViewById(R.id.recycler_view);
        waitFor("record", () -> texts(record).contains("英语口语入门\n"));
        ((XueXiJlAdapter) list.getAdapter()).setNewData(Collections.singletonList(
                JSON.parseObject("{time:'2024-06-01 09:00'}", LearnRecordBean.class)));
        // A record with only a time shows that time and empty lesson fields, so nothing from the
        // earlier binding remains.
        assertEquals("2024-06-01 09:00\n\n\n\n", texts(row(list, 0)));
    }
}
