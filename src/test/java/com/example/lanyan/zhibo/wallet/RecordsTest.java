/*
 * Opens each wallet record list directly and checks the row texts for seeded users, as well as
 * paging, the empty and error views, and pull-to-refresh. list signs in, opens a screen and
 * returns its rows once the load-more row reports the end, so the text covers every loaded page.
 * count counts occurrences of a substring. Several tests first change server.state() under its
 * lock, so the lists pick up those records.
 */
package com.example.lanyan.zhibo.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.ChongZhiListActivity;
import com.example.lanyan.zhibo.activity.DaShangListActivity;
import com.example.lanyan.zhibo.activity.FenXiaoListActivity;
import com.example.lanyan.zhibo.activity.SongLiListActivity;
import com.example.lanyan.zhibo.activity.TiXianListActivity;

import java.lang.reflect.Field;

import org.junit.Test;

/** The wallet's record lists, as the wallet's entries open them. */
public class RecordsTest extends WalletSteps {

    private String list(String userId, Class<? extends Activity> screen) {
        signIn(userId);
        return rows(open(screen), R.id.tool_recyclerView);
    }

    /**
     * The limit of -1 keeps trailing empty parts, so a match at the end still counts: "a|b|" split
     * on "\|" gives 3 parts, that is 2 matches. part is read as a regular expression.
     */
    private static int count(String all, String part) {
        return all.split(part, -1).length - 1;
    }

    @Test
    public void rechargeRecordsArePaged() {
        synchronized (server.state()) {
            JSONArray recharges = server.state().getJSONArray("recharges");
            // Adds 11 paid recharges (days 10 to 20, ids 110 to 120) and then one unpaid order
            // with status 0.
            for (int i = 10; i <= 20; i++) {
                recharges.add(JSON.parseObject("{\"id\":\"" + (100 + i) + "\",\"ornum\":\"CZ" + i
                        + "\",\"uid\":\"5\",\"gold\":\"60\",\"price\":\"6.00\",\"pay\":\"wx\",\"status\":\"1\",\"time\":\"2024-05-"
                        + i + " 10:00\"}"));
            }
            recharges.add(JSON.parseObject("{\"id\":\"199\",\"ornum\":\"CZ99\",\"uid\":\"5\","
                    + "\"gold\":\"300\",\"price\":\"30.00\",\"pay\":\"wx\",\"status\":\"0\",\"time\":\"2024-05-30 10:00\"}"));
        }
        String rows = list("5", ChongZhiListActivity.class);
        // 12 paid recharges: a page of 10, then 2, then the end; the unpaid one is not listed
        assertEquals(12, count(rows, "金币充值"));
        // 11 of the 12 rows are the added ￥6.00 ones; the twelfth is a seeded ￥68.00 recharge.
        assertEquals(11, count(rows, "￥6.00"));
        assertTrue(rows.contains("￥68.00\n") && rows.contains("2024-04-20 18:00"));
        // Newer records are listed first.
        assertTrue(rows.indexOf("2024-05-20 10:00") < rows.indexOf("2024-05-10 10:00"));
        // The unpaid 30.00 order is not listed.
        assertEquals(-1, rows.indexOf("￥30.00"));
    }

    @Test
    public void withdrawalRecords() {
        String rows = list("5", TiXianListActivity.class);
        // Each row's fields appear on consecutive lines in the row's own order.
        assertTrue(rows, rows.contains("微信提现\n2024-04-28 09:00\n￥10.00\n已到账"));
    }

    @Test
    public void tipsReceivedGiftsGivenAndRebates() {
        // Tips are checked for lecturer 1, while gifts and rebates are checked for user 5.
        String tips = list("1", DaShangListActivity.class);
        assertTrue(tips, tips.contains("小明\n送我3个鲜花\n2024-05-10 20:15\n￥3.00"));
        String gifts = list("5", SongLiListActivity.class);
        assertTrue(gifts, gifts.contains("你送了3个鲜花给\n张明老师\n2024-05-10 20:15\n3.00"));
        String rebates = list("5", FenXiaoListActivity.class);
        assertTrue(rebates, rebates.contains("一级好友返利\n2024-05-02 14:00\n￥9.90"));
    }

    @Test
    public void emptyListsShowTheEmptyState() {
        // User 7 has no records, so every list must show its empty text.
        signIn("7");
        for (Class<? extends Activity> screen : new Class[]{ChongZhiListActivity.class, TiXianListActivity.class,
                DaShangListActivity.class, SongLiListActivity.class, FenXiaoListActivity.class}) {
            Activity page = open(screen);
            waitFor(screen.getSimpleName() + " empty", () -> texts(page).contains("暂无数据"));
        }
    }

    /** An error reply with no data shows the error view with its retry on every record list. */
    @Test
    public void errorRepliesShowTheErrorView() {
        signIn("5");
        String[] paths = {"record/online_record", "record/cash_record", "record/reward_record",
                "record/Gift_giving_record", "Record/Distribute_Rebeat"};
        Class<?>[] screens = {ChongZhiListActivity.class, TiXianListActivity.class, DaShangListActivity.class,
                SongLiListActivity.class, FenXiaoListActivity.class};
        for (int i = 0; i < paths.length; i++) {
            // Each path fails just before its screen opens; paths and screens pair by index.
            server.fail(paths[i], false);
            Activity page = open(screens[i].asSubclass(Activity.class));
            waitFor(paths[i] + " error view", () -> texts(page).contains("加载失败\n重新加载"));
        }
    }

    /** A pull on a record list reloads its first page, so records added since show. */
    @Test
    public void pullToRefreshShowsNewRecords() throws Exception {
        signIn("5");
        Class<?>[] screens = {ChongZhiListActivity.class, FenXiaoListActivity.class, SongLiListActivity.class,
                DaShangListActivity.class};
        Activity[] pages = new Activity[screens.length];
        for (int i = 0; i < screens.length; i++) {
            pages[i] = open(screens[i].asSubclass(Activity.class));
            // Each first load is waited for before any records are added, so the new texts can
            // only come from the refresh.
            rows(pages[i], R.id.tool_recyclerView);
        }
        synchronized (server.state()) {
            server.state().getJSONArray("recharges").add(JSON.parseObject("{\"id\":\"300\",\"ornum\":\"CZ300\","
                    + "\"uid\":\"5\",\"gold\":\"60\",\"price\":\"6.00\",\"pay\":\"wx\",\"status\":\"1\",\"time\":\"2024-06-01 10:00\"}"));
            server.state().getJSONArray("rebates").add(JSON.parseObject(
                    "{\"uid\":\"5\",\"price\":\"1.20\",\"type_title\":\"二级好友返利\",\"time\":\"2024-06-01 10:00\"}"));
            // Two rewards are added: in one user 5 is the giver, for SongLiListActivity, and in
            // the other the receiver tid, for DaShangListActivity.
            server.state().getJSONArray("rewards").add(JSON.parseObject("{\"uid\":\"5\",\"tid\":\"1\",\"goodName\":\"鲜花\","
                    + "\"goodNum\":\"1\",\"goodPrice\":\"1.00\",\"time\":\"2024-06-01 10:00\"}"));
            server.state().getJSONArray("rewards").add(JSON.parseObject("{\"uid\":\"6\",\"tid\":\"5\",\"goodName\":\"掌声\","
                    + "\"goodNum\":\"1\",\"goodPrice\":\"1.00\",\"time\":\"2024-06-01 10:00\"}"));
        }
        // SwipeRefreshLayout keeps its listener in the private field mListener; reflection lets
        // the test call onRefresh as a pull would, without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (Activity page : pages) {
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipeLayout))).onRefresh();
            // Every added record is dated 2024-06-01 10:00, so this text shows that page one was
            // reloaded.
            waitFor(page.getClass().getSimpleName() + " reloaded",
                    () -> texts(lay(page, R.id.tool_recyclerView)).contains("2024-06-01 10:00"));
        }
    }
}
