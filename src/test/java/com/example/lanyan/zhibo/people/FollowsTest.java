/*
 * Covers the my-follows list: paging to its end, unfollowing a row, the recommendation panel for a
 * user who follows no one, following chosen lecturers from it, and a row whose data lacks the
 * lecturer's user fields. Seeding and reading of the server's "users" and "follows" arrays happen
 * under the state lock, since replies are handled on other threads. The list is driven through
 * inRow and scrollDown, and each result is checked on screen, by toast and with holds against the
 * server records.
 */
package com.example.lanyan.zhibo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.GuanZhuJsActivity;
import com.example.lanyan.zhibo.activity.JiangShiXqActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.WoDeGzActivity;
import com.example.lanyan.zhibo.adapter.WoDeGzAdapter;
import com.example.lanyan.zhibo.bean.MyFollowBean;
import com.example.lanyan.zhibo.http.Api;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/** My follows from the "我的" tab, paged, unfollow, and following recommended lecturers. */
public class FollowsTest extends PeopleSteps {

    private WoDeGzActivity myFollows(String userId) {
        MainActivity main = mine(userId);
        click(main, R.id.wo_de_gz_layout);
        return follow(main, WoDeGzActivity.class);
    }

    @Test
    public void followsArePagedAndUnfollowRemovesOne() {
        synchronized (server.state()) {
            // Ten lecturers are added with ids "90"+i, so from 901 to 9010. Each is followed by
            // user 5, and a larger i gets a later follow time, so 新讲师10 has the latest follow.
            for (int i = 1; i <= 10; i++) {
                server.state().getJSONArray("users").add(JSONObject.parseObject("{\"id\":\"90" + i + "\",\"username\":\"新讲师" + i
                        + "\",\"avatar\":\"a.png\",\"details\":\"讲师\",\"lv\":\"1\",\"token\":\"t\"}"));
                server.state().getJSONArray("follows").add(JSONObject.parseObject("{\"uid\":\"5\",\"tid\":\"90" + i
                        + "\",\"time\":\"2024-06-" + (10 + i) + " 10:00\"}"));
            }
        }
        WoDeGzActivity follows = myFollows("5");
        RecyclerView list = follows.findViewById(R.id.tool_recyclerView);
        // The first page opens with 新讲师10, the latest follow.
        waitFor("page 1", () -> texts(list).startsWith("新讲师10\n"));
        // scrollDown runs on every poll, so paging goes on until the end marker 没有更多了 appears.
        waitFor("page 2 and its end", () -> scrollDown(list) && texts(list).contains("没有更多了"));
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("张明老师\n十年英语口语教学经验\n作品：3\n粉丝：2"));
        // Scrolling back lays out row 0 again, so inRow can reach its unfollow button.
        list.scrollToPosition(0);

        // Row 0 is 新讲师10 (id 9010). Only that follow is removed, and 909 stays.
        click(inRow(list, 0, R.id.unfollow_img));
        waitFor("the list again", () -> !texts(list).contains("新讲师10"));
        assertEquals("已取消关注", toast());
        assertFalse(holds("follows", "uid", "5", "tid", "9010"));
        assertTrue(holds("follows", "uid", "5", "tid", "909"));
    }

    @Test
    public void recommendationsThatFailLeaveTheScreensOpen() {
        // With the recommendation request failing, the panel still becomes visible.
        server.fail("my/recommended_lecturer", false);
        WoDeGzActivity follows = myFollows("7");
        waitFor("the recommendation panel", () -> follows.findViewById(R.id.tuijian_layout).isShown());
        // settle runs the pending main-looper work before the click.
        settle();
        click(follows, R.id.qu_kan_kan_layout);
        GuanZhuJsActivity pick = follow(follows, GuanZhuJsActivity.class);
        click(pick, R.id.guanzhu_layout);
        assertEquals("请选择关注讲师~！", toast());
        assertFalse(follows.isFinishing() || pick.isFinishing());
    }

    @Test
    public void noFollowsShowsRecommendedLecturersToFollow() {
        WoDeGzActivity follows = myFollows("7");
        waitFor("recommendations", () -> shows(follows, "李琴老师"));
        assertEquals(View.VISIBLE, follows.findViewById(R.id.tuijian_layout).getVisibility());
        assertTrue(shows(follows, "张明老师"));
        click(follows, R.id.all_layout);
        // Tapping a recommended lecturer's row starts a screen with "mid" set to that lecturer's
        // id, here "1".
        assertEquals("1", shadowOf(follows).getNextStartedActivity().getStringExtra("mid"));

        click(follows, R.id.qu_kan_kan_layout);
        GuanZhuJsActivity pick = follow(follows, GuanZhuJsActivity.class);
        RecyclerView list = pick.findViewById(R.id.recycler_view);
        waitFor("lecturers", () -> list.getAdapter().getItemCount() == 4);
        click(pick, R.id.guanzhu_layout);
        assertEquals("请选择关注讲师~！", toast());
        // Rows 0 and 2 are selected. After confirming, tids 1 and 3 are followed, and tid 2, left
        // unselected, is not.
        click(inRow(list, 0, R.id.all_layout));
        click(inRow(list, 2, R.id.all_layout));
        click(pick, R.id.guanzhu_layout);
        waitFor("the follow", pick::isFinishing);
        assertEquals("关注成功", toast());
        // The pick screen finishes with Api.ATTENTION_CODE as its result.
        assertEquals(Api.ATTENTION_CODE, shadowOf(pick).getResultCode());
        assertTrue(holds("follows", "uid", "7", "tid", "1") && holds("follows", "uid", "7", "tid", "3"));
        assertFalse(holds("follows", "uid", "7", "tid", "2"));

        // Delivering that result, as the system would, makes my-follows reload its list and hide
        // the recommendation panel.
        shadowOf(follows).receiveResult(pick.getIntent(), Api.ATTENTION_CODE, new Intent());
        RecyclerView mine = follows.findViewById(R.id.tool_recyclerView);
        waitFor("my follows", () -> texts(mine).contains("王程老师"));
        assertTrue(texts(mine).contains("张明老师"));
        assertEquals(View.GONE, follows.findViewById(R.id.tuijian_layout).getVisibility());
    }

    @Test
    public void aRecycledRowWithoutAUserShowsNoOneAndUnfollowsItsOwnEntry() {
        WoDeGzActivity follows = myFollows("6");
        RecyclerView list = follows.findViewById(R.id.tool_recyclerView);
        // The adapter's data is swapped for one bean with only a sid and counts, and no lecturer
        // name or details.
        waitFor("follows", () -> texts(list).contains("李琴老师") && texts(list).contains("张明老师"));
        ((WoDeGzAdapter) list.getAdapter()).setNewData(new ArrayList<>(Collections.singletonList(JSON.parseObject(
                "{sid:'1',curriculum_count:'3',fans_count:'2',curriculum:[]}", MyFollowBean.class))));
        View unfollow = inRow(list, 0, R.id.unfollow_img);
        // The name and details lines come out empty while the counts still show.
        assertTrue(texts(list), texts(list).startsWith("\n\n作品：3\n粉丝：2\n"));
        click(unfollow);
        // The unfollow button acts on the bean's sid "1", removing the follow of user 6 to 1 while
        // the follow to 2 stays.
        waitFor("the unfollow", () -> !holds("follows", "uid", "6", "tid", "1"));
        assertTrue(holds("follows", "uid", "6", "tid", "2"));
    }
}
