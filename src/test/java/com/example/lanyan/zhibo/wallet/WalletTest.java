/*
 * Opens the student wallet (user 5) and the lecturer wallet (user 1), checks the gold and balance
 * they show against the seeded users, and taps each entry to check the screen it starts and a
 * title on it. The two wallets share view ids such as duihuan_layout and dashang_layout, but these
 * lead to different screens: recharge and gift records for the student, exchange and tip records
 * for the lecturer.
 */
package com.example.lanyan.zhibo.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.ChongZhiActivity;
import com.example.lanyan.zhibo.activity.ChongZhiListActivity;
import com.example.lanyan.zhibo.activity.DaShangListActivity;
import com.example.lanyan.zhibo.activity.DuiHuanActivity;
import com.example.lanyan.zhibo.activity.FenXiaoListActivity;
import com.example.lanyan.zhibo.activity.SongLiListActivity;
import com.example.lanyan.zhibo.activity.TiXianActivity;
import com.example.lanyan.zhibo.activity.TiXianListActivity;

import org.junit.Test;

/** The wallet shows the balances the server holds and each entry opens its screen. */
public class WalletTest extends WalletSteps {

    @Test
    public void studentWalletShowsBalancesAndOpensEachEntry() {
        Activity wallet = studentWallet("5");
        // Each label and its value appear on consecutive lines of the screen text.
        assertShows(wallet, "金币\n800", "余额（元）\n35.50");

        Activity recharge = enter(wallet, R.id.duihuan_layout, ChongZhiActivity.class);
        // The recharge screen gets the wallet's gold as its money extra.
        assertEquals("800", recharge.getIntent().getStringExtra("money"));
        assertShows(enter(wallet, R.id.tixian_layout, TiXianActivity.class), "提现");
        // Only the student test checks chongzhi_layout.
        assertShows(enter(wallet, R.id.chongzhi_layout, ChongZhiListActivity.class), "充值记录");
        assertShows(enter(wallet, R.id.dashang_layout, SongLiListActivity.class), "送礼记录");
        assertShows(enter(wallet, R.id.fenxiao_layout, FenXiaoListActivity.class), "分销记录");
        assertShows(enter(wallet, R.id.tixian_jl_layout, TiXianListActivity.class), "提现记录");
    }

    @Test
    public void lecturerWalletShowsBalancesAndOpensEachEntry() {
        Activity wallet = lecturerWallet("1");
        assertShows(wallet, "金币\n500", "余额（元）\n120.00");

        Activity exchange = enter(wallet, R.id.duihuan_layout, DuiHuanActivity.class);
        // The exchange screen shows the lecturer's 500 gold as the amount that can be exchanged.
        assertShows(exchange, "可兑换金币500");
        assertShows(enter(wallet, R.id.tixian_layout, TiXianActivity.class), "提现");
        assertShows(enter(wallet, R.id.dashang_layout, DaShangListActivity.class), "打赏记录");
        assertShows(enter(wallet, R.id.fenxiao_layout, FenXiaoListActivity.class), "分销记录");
        assertShows(enter(wallet, R.id.tixian_jl_layout, TiXianListActivity.class), "提现记录");
    }
}
