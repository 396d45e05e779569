package com.example.lanyan.zhibo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.GouMaiActivity;
import com.example.lanyan.zhibo.activity.PingLunActivity;
import com.example.lanyan.zhibo.activity.ShouCangActivity;
import com.example.lanyan.zhibo.activity.XiaoXiXqActivity;
import com.example.lanyan.zhibo.bean.UserInformationBean;

import org.junit.Test;

/**
 * Job 5: the notices about a lecturer's works. Nothing in the app starts these screens (there is no message
 * centre), so each is opened as the job's screen.
 */
public class NoticesTest extends PeopleSteps {

    @Test
    public void purchasesOfMyWorksAreListedAndMarkedRead() {
        signIn("1");
        GouMaiActivity notices = open(GouMaiActivity.class);
        RecyclerView list = notices.findViewById(R.id.tool_recyclerView);
        waitFor("purchases", () -> texts(list).contains("购买了作品 【英语口语入门】"));
        assertTrue(texts(list), texts(list).startsWith("小红\n2024-05-02 14:00\n购买了作品 【商务英语进阶】\n小明\n"));
        assertNotNull(user("1").getString("read_1"));
        click(inRow(list, 0, R.id.all_layout));
        Intent course = shadowOf(notices).getNextStartedActivity();
        assertEquals(CourseXqActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getStringExtra("mid"));
    }

    @Test
    public void collectionsOfMyWorksAreListedAndMarkedRead() {
        signIn("1");
        ShouCangActivity notices = open(ShouCangActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        waitFor("collections", () -> texts(list).contains("等2人收藏了作品 【商务英语进阶】"));
        assertTrue(texts(list), texts(list).startsWith("小红\n2024-05-06 08:00\n收藏了作品 【英语口语入门】\n小红\n"));
        assertNotNull(user("1").getString("read_2"));
    }

    @Test
    public void commentsOnMyWorksAreListed() {
        signIn("1");
        PingLunActivity notices = open(PingLunActivity.class);
        RecyclerView list = notices.findViewById(R.id.tool_recyclerView);
        waitFor("comments", () -> texts(list).contains("老师讲得很清楚"));
        assertTrue(texts(list), texts(list).startsWith("小刚\n2024-05-07 09:00\n购买了作品【英语口语入门】\n适合零基础。\n小红\n"));
        assertNull(user("1").getString("read_1"));
    }

    @Test
    public void messageDetailOpensWithItsSender() {
        signIn("5");
        UserInformationBean sender = new UserInformationBean();
        sender.setUid("1");
        sender.setUsername("张明老师");
        XiaoXiXqActivity detail = open(XiaoXiXqActivity.class,
                new Intent(app(), XiaoXiXqActivity.class).putExtra("data", sender));
        assertTrue(shows(detail, "消息详情"));
    }
}
