/*
 * Exercises the withdrawal screen and the account screen against user 5's server record. A valid
 * withdrawal lowers the balance, adds a cash record and hands its result back to the wallet. Each
 * invalid input only shows a toast and leaves the server unchanged. fill sets all three input
 * fields at once, so every case starts from known text.
 */
package com.example.lanyan.zhibo.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.QianBaoXsActivity;
import com.example.lanyan.zhibo.activity.TiXianActivity;
import com.example.lanyan.zhibo.activity.ZhangHuGlActivity;
import com.example.lanyan.zhibo.http.Api;

import org.junit.Test;

/** Withdrawing money (TiXianActivity) and the withdrawal accounts (ZhangHuGlActivity). */
public class WithdrawTest extends WalletSteps {

    private static void fill(TiXianActivity page, String amount, String name, String account) {
        ((EditText) page.findViewById(R.id.tixian_money)).setText(amount);
        ((EditText) page.findViewById(R.id.realname)).setText(name);
        ((EditText) page.findViewById(R.id.bank_card)).setText(account);
    }

    @Test
    public void withdrawalLowersTheBalanceAndTheWalletReloads() {
        QianBaoXsActivity wallet = studentWallet("5");
        click(wallet, R.id.tixian_layout);
        // The start is peeked, not taken, so follow can still open it and returnTo can use the
        // same intent.
        Intent request = shadowOf(wallet).peekNextStartedActivity();
        TiXianActivity page = follow(wallet, TiXianActivity.class);
        waitFor("the balance", () -> texts(page).contains("账户余额：￥35.50"));

        // Choosing Alipay changes the account field's hint to ask for an Alipay account.
        click(page, R.id.zfbzf_layout);
        assertEquals("请填写支付宝账号", ((EditText) page.findViewById(R.id.bank_card)).getHint().toString());
        fill(page, "20", "小明", "xiaoming@alipay");
        click(page, R.id.tuichu_layout);
        waitFor("the request", page::isFinishing);
        assertEquals("提现申请已提交", toast());
        assertEquals(Api.DEPOSIT_CODE, shadowOf(page).getResultCode());
        // 35.50 − 20 = 15.50 on the server.
        assertEquals("15.50", field("5", "balance"));
        // Index 1, because user 5 already has one seeded cash record; the new one is type 2,
        // 20.00, status 0.
        JSONObject cash = records("cash", "5").get(1);
        assertEquals("2 20.00 小明 xiaoming@alipay 0", cash.getString("type") + " " + cash.getString("price") + " "
                + cash.getString("name") + " " + cash.getString("number") + " " + cash.getString("status"));

        returnTo(wallet, request, page);
        waitFor("the wallet reloaded", () -> texts(wallet).contains("15.50"));
    }

    @Test
    public void missingFieldsAndWrongAmountsAreRefused() {
        signIn("5");
        TiXianActivity page = open(TiXianActivity.class);
        waitFor("the balance", () -> texts(page).contains("账户余额：￥35.50"));
        // Each row breaks one rule: an empty name, an empty account, an empty amount, or 50, which
        // is above the 35.50 balance.
        String[][] cases = {
                {"20", "", "xm_wx", "姓名不能为空！"},
                {"20", "小明", "", "账号不能为空！"},
                {"", "小明", "xm_wx", "请输入正确的提现金额"},
                {"50", "小明", "xm_wx", "提现金额不能大于账户余额"}};
        for (String[] c : cases) {
            fill(page, c[0], c[1], c[2]);
            click(page, R.id.tuichu_layout);
            // Waits for this case's own toast, so the previous case's toast cannot satisfy the
            // check.
            waitFor(c[3], () -> c[3].equals(toast()));
            assertFalse(page.isFinishing());
        }
        assertEquals("35.50", field("5", "balance"));
        // Only the seeded cash record remains, and the balance is unchanged.
        assertEquals(1, records("cash", "5").size());
    }

    /** Nothing in the app leads to this screen (no id or code points to it), so it is opened directly. */
    @Test
    public void boundAccountIsUnbound() {
        // Both accounts are bound in server state before the screen opens, so it shows two unbind
        // buttons.
        synchronized (server.state()) {
            user("5").put("openid", "wx_xiaoming");
            user("5").put("alipay", "2088000000000005");
        }
        signIn("5");
        ZhangHuGlActivity page = open(ZhangHuGlActivity.class);
        waitFor("the accounts", () -> texts(page).contains("解绑\n"));
        assertEquals(2, texts(page).split("解绑", -1).length - 1);

        // zfb_add_tv unbinds Alipay only; the WeChat openid stays.
        click(page, R.id.zfb_add_tv);
        waitFor("the answer", page::isFinishing);
        assertEquals("支付宝解绑成功", toast());
        assertEquals("", field("5", "alipay"));
        assertEquals("wx_xiaoming", field("5", "openid"));
    }

    /** The server refuses: the balance request's message shows, and the account buttons do nothing. */
    @Test
    public void refusedRepliesLeaveTheScreensOpen() {
        signIn("5");
        server.fail("user/cash_information", false);
        TiXianActivity page = open(TiXianActivity.class);
        // With cash_information failing, the server's message shows as a toast and the page stays
        // open.
        waitFor("the message", () -> "服务器错误".equals(toast()));
        assertFalse(page.isFinishing());

        server.fail("user/AccountManagement", false);
        ZhangHuGlActivity accounts = open(ZhangHuGlActivity.class);
        click(accounts, R.id.wx_add_tv);
        click(accounts, R.id.zfb_add_tv);
        assertFalse(accounts.isFinishing());
        // The "+" is escaped because split takes a regular expression; both buttons still show the
        // add label after the failed reply.
        assertEquals(2, texts(accounts).split("\\+ 添加", -1).length - 1);
    }
}
