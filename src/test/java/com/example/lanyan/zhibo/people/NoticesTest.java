/*
 * Drives the notice screens and the message-detail screen against the test server, opening each
 * one directly after signing in. Each list test waits until the asynchronous load puts the
 * expected row text into the RecyclerView. It then checks row order through the joined text and
 * checks the field written to the user's server record. The last test replaces adapter data with
 * setNewData, so it can check that rebound rows keep nothing from their earlier binding.
 * stripWidth supplies the avatar-strip check that test relies on.
 */
package com.example.lanyan.zhibo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.GouMaiActivity;
import com.example.lanyan.zhibo.activity.PingLunActivity;
import com.example.lanyan.zhibo.activity.ShouCangActivity;
import com.example.lanyan.zhibo.activity.XiaoXiXqActivity;
import com.example.lanyan.zhibo.adapter.GouMaiAdapter;
import com.example.lanyan.zhibo.adapter.ShouCangAdapter;
import com.example.lanyan.zhibo.bean.CollectMyBean;
import com.example.lanyan.zhibo.bean.OrderMyBean;
import com.example.lanyan.zhibo.bean.UserInformationBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The notices about a lecturer's works. Nothing in the app starts these screens (there is no message
 * centre), so each is opened directly.
 */
public class NoticesTest extends PeopleSteps {

    @Test
    public void purchasesOfMyWorksAreListedAndMarkedRead() {
        signIn("1");
        GouMaiActivity notices = open(GouMaiActivity.class);
        RecyclerView list = notices.findViewById(R.id.tool_recyclerView);
        // The list fills after a server round trip, so asserting straight after open would see an
        // empty list; waitFor polls until the row text appears.
        waitFor("purchases", () -> texts(list).contains("购买了作品 【英语口语入门】"));
        // Rows are joined as name, time and action line, so the prefix fixes order: the newest
        // purchase, dated 2024-05-02, comes before the next row's "小明". The message argument
        // prints the whole list when the check fails.
        assertTrue(texts(list), texts(list).startsWith("小红\n2024-05-02 14:00\n购买了作品 【商务英语进阶】\n小明\n"));
        // Only opening the screen happened, so the server must already hold read_1 for user 1;
        // only its presence is checked, not its value.
        assertNotNull(user("1").getString("read_1"));
        click(inRow(list, 0, R.id.all_layout));
        // Robolectric records the started intent instead of launching it, and
        // getNextStartedActivity takes that recorded intent.
        Intent course = shadowOf(notices).getNextStartedActivity();
        assertEquals(CourseXqActivity.class.getName(), course.getComponent().getClassName());
        // "102" is the id of the work in the first row.
        assertEquals("102", course.getStringExtra("mid"));
    }

    @Test
    public void collectionsOfMyWorksAreListedAndMarkedRead() {
        signIn("1");
        ShouCangActivity notices = open(ShouCangActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // A work collected by two users is grouped into one row worded "等2人收藏了作品".
        waitFor("collections", () -> texts(list).contains("等2人收藏了作品 【商务英语进阶】"));
        assertTrue(texts(list), texts(list).startsWith("小红\n2024-05-06 08:00\n收藏了作品 【英语口语入门】\n小红\n"));
        // The collections screen writes read_2, the purchases screen writes read_1.
        assertNotNull(user("1").getString("read_2"));
    }

    @Test
    public void commentsOnMyWorksAreListed() {
        signIn("1");
        PingLunActivity notices = open(PingLunActivity.class);
        RecyclerView list = notices.findViewById(R.id.tool_recyclerView);
        waitFor("comments", () -> texts(list).contains("老师讲得很清楚"));
        // A comment row reads name, time, the purchase line (with no space before 【) and then the
        // comment text.
        assertTrue(texts(list), texts(list).startsWith("小刚\n2024-05-07 09:00\n购买了作品【英语口语入门】\n适合零基础。\n小红\n"));
        // read_1 stays unset, so opening this screen does not write the field that the purchases
        // screen writes.
        assertNull(user("1").getString("read_1"));
    }

    @Test
    public void messageDetailOpensWithItsSender() {
        signIn("5");
        UserInformationBean sender = new UserInformationBean();
        sender.setUid("1");
        sender.setUsername("张明老师");
        // The sender travels as the serializable "data" extra that the detail screen reads.
        XiaoXiXqActivity detail = open(XiaoXiXqActivity.class,
                new Intent(app(), XiaoXiXqActivity.class).putExtra("data", sender));
        assertTrue(shows(detail, "消息详情"));
    }

    /** The avatar strip's width as drawn (0 when it holds no avatars). */
    private static int stripWidth(View strip) {
        // UNSPECIFIED lets the strip report the width its children need, with no parent limit;
        // measure must run before getMeasuredWidth returns a current value.
        strip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return strip.getMeasuredWidth();
    }

    @Test
    public void recycledNoticeRowsShowOnlyTheirOwnEntry() {
        signIn("1");
        GouMaiActivity purchases = open(GouMaiActivity.class);
        RecyclerView bought = purchases.findViewById(R.id.tool_recyclerView);
        waitFor("purchases", () -> texts(bought).contains("购买了作品 【英语口语入门】"));
        ((GouMaiAdapter) bought.getAdapter()).setNewData(Collections.singletonList(JSON.parseObject(
                "{id:'9',time:'2024-05-09 10:00',user:{username:'小刚',avatar:''}}", OrderMyBean.class)));
        assertEquals("小刚\n2024-05-09 10:00\n\n", texts(inRow(bought, 0, R.id.all_layout)));

        ShouCangActivity notices = open(ShouCangActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // Row 1's strip must first hold drawn avatars, so that the swap below starts from
        // populated views.
        waitFor("avatar strip", () -> stripWidth(inRow(list, 1, R.id.image_overlap)) > 0);
        ShouCangAdapter adapter = (ShouCangAdapter) list.getAdapter();
        CollectMyBean one = JSON.parseObject("{id:'101',title:'英语口语入门',img:'',collect_count:1,collect:[{time:'t',user:{username:'小红',avatar:''}}]}",
                CollectMyBean.class);
        // Both collectors of "two" have avatars served by the test server, so binding it fills a
        // strip.
        CollectMyBean two = JSON.parseObject("{id:'102',title:'商务英语进阶',img:'',collect_count:2,collect:[{time:'t',user:{username:'甲',avatar:'"
                + server.fileUrl("n1.png") + "'}},{time:'t',user:{username:'乙',avatar:'" + server.fileUrl("n2.png") + "'}}]}", CollectMyBean.class);
        // Laying out row 1 after binding [two, two] starts avatar loads into reused strips.
        adapter.setNewData(Arrays.asList(two, two));
        inRow(list, 1, R.id.image_overlap);
        // "one" has a single collector with an empty avatar, which gives a strip of width 0.
        adapter.setNewData(Arrays.asList(one, one));
        View strip0 = inRow(list, 0, R.id.image_overlap);
        View strip1 = inRow(list, 1, R.id.image_overlap);
        // settle lets the avatar loads started for "two" finish; the sum 0 means neither rebound
        // strip shows an avatar from the old data.
        settle();
        assertEquals(0, stripWidth(strip0) + stripWidth(strip1));
    }
}
