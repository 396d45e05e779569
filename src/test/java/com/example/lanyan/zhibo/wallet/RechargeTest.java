/*
 * Checks the recharge screen's price tiers, the order it creates for WeChat Pay and for Alipay,
 * and its error view. Each order is stored on the server with status 0, and the user's gold does
 * not change until the test calls completePayment; the WeChat test then hands the result back to
 * the wallet through returnTo. The Alipay outcome is set through PayTask.resultStatus, which the
 * after-method resets.
 */
package com.example.lanyan.zhibo.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.ChongZhiActivity;
import com.example.lanyan.zhibo.activity.QianBaoXsActivity;
import com.example.lanyan.zhibo.http.Api;

import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Recharging gold (ChongZhiActivity) with WeChat Pay or Alipay; no payment happens here. */
public class RechargeTest extends WalletSteps {

    /**
     * resultStatus is static, so a value set by one test would otherwise carry into the next.
     */
    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
    }

    /**
     * Waits until the laid-out rows include ￥328.00 before returning the list, so callers can take
     * view holders by position.
     */
    private RecyclerView tiers(Activity page) {
        waitFor("the price tiers", () -> texts(lay(page, R.id.tool_recyclerView)).contains("￥328.00"));
        return page.findViewById(R.id.tool_recyclerView);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not bound, which is why
     * tiers lays the list out first.
     */
    private static int goldColour(RecyclerView tiers, int position) {
        return ((TextView) tiers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gold_tv))
                .getCurrentTextColor();
    }

    @Test
    public void weChatRechargeLeavesAnUnpaidOrderAndTheWalletReloads() {
        QianBaoXsActivity wallet = studentWallet("5");
        click(wallet, R.id.duihuan_layout);
        Intent request = shadowOf(wallet).peekNextStartedActivity();
        ChongZhiActivity page = follow(wallet, ChongZhiActivity.class);
        // The wallet passes its 800 gold as the money extra, shown in money_ed.
        assertEquals("800", ((TextView) page.findViewById(R.id.money_ed)).getText().toString());
        RecyclerView tiers = tiers(page);
        // Tier 0 starts out selected, marked by orange gold text.
        assertEquals(Color.parseColor("#FA7C20"), goldColour(tiers, 0));

        click(tiers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.all_layout));
        // The list is laid out again after the tap, so the rebound rows show the new colours: tier
        // 2 orange and tier 0 grey.
        lay(page, R.id.tool_recyclerView);
        assertEquals(Color.parseColor("#FA7C20"), goldColour(tiers, 2));
        assertEquals(Color.parseColor("#666666"), goldColour(tiers, 0));
        // Tier 2 costs 30.00, and the confirm button shows that price.
        assertShows(page, "确认充值（30.00元）");

        click(page, R.id.que_ren_layout);
        waitFor("the order", page::isFinishing);
        // Without WeChat installed the screen still places the order and finishes with
        // RECHARGE_CODE.
        assertEquals("用户未安装微信", toast());
        assertEquals(Api.RECHARGE_CODE, shadowOf(page).getResultCode());
        List<JSONObject> orders = records("recharges", "5");
        // The last record for user 5 is the new order: 300 gold, 30.00, wx, status 0; gold stays
        // at 800.
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("300 30.00 wx 0", order.getString("gold") + " " + order.getString("price") + " "
                + order.getString("pay") + " " + order.getString("status"));
        assertEquals("800", field("5", "gold"));

        // the payment notice reaches the server; back in the wallet the gold is reloaded
        assertTrue(server.completePayment(order.getString("ornum")));
        returnTo(wallet, request, page);
        // 800 plus the 300 from the completed order gives 1100.
        waitFor("the wallet reloaded", () -> texts(wallet).contains("1100"));
    }

    @Test
    public void alipayAnswersUnpaidOrPaidAndNoGoldIsAdded() {
        signIn("5");
        ChongZhiActivity page = open(ChongZhiActivity.class,
                new Intent(app(), ChongZhiActivity.class).putExtra("money", "800"));
        tiers(page);
        click(page, R.id.zfbzf_layout);
        // Both statuses lead to the same result: a new order each pass, no gold added, the page
        // left open and the result still RESULT_CANCELED.
        for (String status : new String[]{"6001", "9000"}) {
            PayTask.resultStatus = status;
            int before = records("recharges", "5").size();
            click(page, R.id.que_ren_layout);
            // before is captured on each pass, and get(before) is this pass's order because
            // records keeps the server array's order.
            waitFor("the order", () -> records("recharges", "5").size() == before + 1);
            settle();
            JSONObject order = records("recharges", "5").get(before);
            // no tier tapped: the first tier (10 gold for 1.00) is sent
            assertEquals("10 1.00 alipay 0", order.getString("gold") + " " + order.getString("price") + " "
                    + order.getString("pay") + " " + order.getString("status"));
            assertEquals("800", field("5", "gold"));
            assertFalse(page.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        }
    }

    @Test
    public void refusedPriceListShowsTheErrorView() {
        signIn("5");
        server.fail("my/gold_price", false);
        ChongZhiActivity page = open(ChongZhiActivity.class,
                new Intent(app(), ChongZhiActivity.class).putExtra("money", "800"));
        // When the price list is refused the error view shows, and confirm then only shows a
        // network-error toast.
        waitFor("the error view", () -> texts(page).contains("加载失败\n重新加载"));
        click(page, R.id.que_ren_layout);
        assertEquals("网络错误~！", toast());
        assertFalse(page.isFinishing());
    }
}
