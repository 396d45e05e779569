/*
 * Covers the gold-to-money exchange screen. One test enters it from the lecturer wallet, exchanges
 * 300 gold and hands the result back to the wallet, which reloads. The other test opens it
 * directly with a money extra and checks the 200-gold minimum and the server's refusal of an
 * amount above the gold held. ready waits for the settings line before any input, and rmb reads
 * the converted amount the screen shows.
 */
package com.example.lanyan.zhibo.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.DuiHuanActivity;
import com.example.lanyan.zhibo.activity.QianBaoActivity;
import com.example.lanyan.zhibo.http.Api;

import org.junit.Test;

/** Exchanging gold for money (DuiHuanActivity), reached from the lecturer's wallet. */
public class ExchangeTest extends WalletSteps {

    private String rmb(DuiHuanActivity page) {
        return ((TextView) page.findViewById(R.id.rmb_tv)).getText().toString();
    }

    /**
     * Both tests call this first because the settings line, 200 gold minimum and 100 gold per
     * yuan, is what the rmb checks rely on.
     */
    private DuiHuanActivity ready(DuiHuanActivity page) {
        waitFor("exchange settings", () -> texts(page).contains("（每次最低兑换）200金币   100金币等于1元"));
        return page;
    }

    @Test
    public void exchangeMovesGoldToMoneyAndTheWalletReloads() {
        QianBaoActivity wallet = lecturerWallet("1");
        click(wallet, R.id.duihuan_layout);
        // peekNextStartedActivity leaves the start queued, so follow can still open the screen
        // while request keeps the intent that returnTo needs.
        Intent request = shadowOf(wallet).peekNextStartedActivity();
        DuiHuanActivity page = ready(follow(wallet, DuiHuanActivity.class));
        assertShows(page, "可兑换金币500");

        ((EditText) page.findViewById(R.id.money_ed)).setText("300");
        // 300 gold at 100 per yuan gives 3.0, shown before anything is submitted.
        assertEquals("3.0", rmb(page));
        click(page, R.id.que_ren_layout);
        waitFor("the exchange", page::isFinishing);
        assertEquals("兑换成功", toast());
        assertEquals(Api.EXCHANGE_CODE, shadowOf(page).getResultCode());
        // On the server, gold is 500 − 300 = 200 and the balance is 120.00 + 3 = 123.00.
        assertEquals("200", field("1", "gold"));
        assertEquals("123.00", field("1", "balance"));

        // Handing the result code back to the wallet is what makes it reload.
        returnTo(wallet, request, page);
        waitFor("the wallet reloaded", () -> texts(wallet).contains("123.00"));
        assertShows(wallet, "200");
        // the exchange is listed the next time
        DuiHuanActivity again = ready(enter(wallet, R.id.duihuan_layout, DuiHuanActivity.class));
        waitFor("the record", () -> texts(lay(again, R.id.recycler_view)).contains("兑换300金币"));
        // The new record shows 300 gold as ￥3.00, and the page now offers 200 gold.
        assertShows(again, "可兑换金币200", "￥3.00");
    }

    @Test
    public void tooSmallAmountsAreNotSentAndTooLargeOnesAreRefused() {
        signIn("1");
        DuiHuanActivity page = ready(open(DuiHuanActivity.class,
                new Intent(app(), DuiHuanActivity.class).putExtra("money", "500")));
        EditText amount = page.findViewById(R.id.money_ed);

        // all_layout fills in the whole amount: 500 gold, shown as 5.0.
        click(page, R.id.all_layout);
        assertEquals("500", amount.getText().toString());
        assertEquals("5.0", rmb(page));
        // An empty field and 150 are both below the 200 minimum, so a toast shows, the page stays
        // open, and no exchange record is made.
        for (String typed : new String[]{"", "150"}) {
            amount.setText(typed);
            click(page, R.id.que_ren_layout);
            assertEquals("最低兑换200金币", toast());
            assertFalse(page.isFinishing());
        }
        assertEquals(0, records("exchanges", "1").size());

        // 600 passes the minimum but exceeds the 500 gold held, so the server refuses it; the page
        // still finishes, and gold and records are unchanged.
        amount.setText("600");
        click(page, R.id.que_ren_layout);
        waitFor("the answer", page::isFinishing);
        assertEquals("金币不足", toast());
        assertEquals("500", field("1", "gold"));
        assertEquals(0, records("exchanges", "1").size());
    }
}
