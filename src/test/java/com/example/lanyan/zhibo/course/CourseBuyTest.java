/*
 * Covers buying a course from its detail page and the order rows left in the server's state. order
 * checks that the button offers to join and follows the click to the order screen, and back
 * returns from that screen to the course page. Payment results come from PayTask.resultStatus,
 * which tests set and unpaidAgain resets after each one. Locks on server.state() hold replies back
 * so clicks can happen while a request is still out.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.QueRenDdActivity;
import com.example.lanyan.zhibo.activity.ZhiFuCgActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Buying a course, free at once or through the order screen (WeChat Pay, Alipay, a code or gold). */
public class CourseBuyTest extends CourseSteps {

    /**
     * PayTask.resultStatus is static and lasts across tests. Putting back "6001" stops a paid
     * status set by one test from leaking into the next.
     */
    @After
    public void unpaidAgain() {
        PayTask.resultStatus = "6001";
    }

    /** "+ 加入学习" on a paid course opens the order for it. */
    private QueRenDdActivity order(CourseXqActivity page) {
        assertEquals("+ 加入学习", button(page));
        click(page, R.id.jia_ru_layout);
        return follow(page, QueRenDdActivity.class);
    }

    @Test
    public void freeCourseIsBoughtAtOnce() {
        signIn("6");
        CourseXqActivity page = course("104");
        click(page, R.id.jia_ru_layout);
        // A free course needs no order screen: the button turns to 评价 and the player gets the
        // course video.
        waitFor("bought", () -> "评价".equals(button(page)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        JCVideoPlayerStandard player = page.findViewById(R.id.jiecao_Player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.url, player.url.endsWith("/c10401.mp4"));
        // The free course's order is stored already at status "1".
        assertNotNull(first("orders", "uid", "6", "gid", "104", "status", "1"));
    }

    /** The WeChat order's answer is handled as WeChat's even when the user picks Alipay while waiting for it. */
    @Test
    public void weChatPayOrderIsLeftUnpaidWithoutWeChat() {
        signIn("5");
        CourseXqActivity page = course("103");
        QueRenDdActivity pay = order(page);
        assertTrue(texts(pay).contains("钢琴基础"));
        assertTrue(texts(pay).contains("￥49.00"));
        synchronized (server.state()) {
            // Under the lock, the confirm click sends the WeChat order and the looper idles, but
            // the reply is held until Alipay has been picked.
            pay.findViewById(R.id.que_ren_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            pay.findViewById(R.id.zfbzf_layout).performClick();
        }
        waitFor("the order's answer", pay::isFinishing);
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // Only the WeChat order exists, and it stays at status "0".
        assertNotNull(first("orders", "uid", "5", "gid", "103", "pay", "wx", "status", "0"));
        assertNull(first("orders", "uid", "5", "gid", "103", "pay", "alipay"));

        back(page, pay);
        // Back on the course page, the course is still not bought.
        assertEquals("+ 加入学习", button(page));
    }

    @Test
    public void alipayCancelledLeavesTheCourseAndPaidReachesSuccess() {
        signIn("5");
        CourseXqActivity page = course("103");
        QueRenDdActivity pay = order(page);
        // Alipay is picked before confirming. With the default "6001" the payment is cancelled,
        // and the order screen closes without opening the success screen.
        click(pay, R.id.zfbzf_layout);
        click(pay, R.id.que_ren_layout);
        waitFor("Alipay's answer", pay::isFinishing);
        assertNull(shadowOf(pay).getNextStartedActivity());
        back(page, pay);
        assertEquals("+ 加入学习", button(page));

        // "9000" makes PayTask answer the second order with success.
        PayTask.resultStatus = "9000";
        QueRenDdActivity again = order(page);
        click(again, R.id.zfbzf_layout);
        click(again, R.id.que_ren_layout);
        waitFor("Alipay's answer", again::isFinishing);
        assertTrue(texts(follow(again, ZhiFuCgActivity.class)).contains("支付成功"));
        // Alipay's notice to the server, which the app takes no part in.
        String ornum;
        synchronized (server.state()) {
            // The success screen alone does not buy the course; the order stays at "0" until the
            // server is told of the payment.
            ornum = first("orders", "uid", "5", "gid", "103", "pay", "alipay", "status", "0").getString("ornum");
        }
        assertTrue(server.completePayment(ornum));
        back(page, again);
        waitFor("bought", () -> "评价".equals(button(page)));
    }

    @Test
    public void emptyCodeIsRefusedWithoutEnoughGoldAndAValidCodeBuys() {
        signIn("5");
        CourseXqActivity page = course("102");
        QueRenDdActivity pay = order(page);
        // Choosing the code option shows the code field. Confirming with it empty is refused,
        // because 800 gold is short of the 990 asked for, and the gold stays unchanged.
        click(pay, R.id.dhmzf_layout);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.dhm_ed_layout).getVisibility());
        click(pay, R.id.que_ren_layout);
        waitFor("refused", () -> "金币不足，需要990金币".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("800", user("5").getString("gold"));

        ((EditText) pay.findViewById(R.id.dhm_ed)).setText("ZB2024");
        click(pay, R.id.que_ren_layout);
        waitFor("paid", pay::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The code buys the course, leaving a code order at status "1" and the code marked as used
        // by user 5.
        assertNotNull(first("orders", "uid", "5", "gid", "102", "pay", "code", "status", "1"));
        assertNotNull(first("codes", "code", "ZB2024", "used", "5"));
        back(page, pay);
        waitFor("bought", () -> "评价".equals(button(page)));
    }
}
