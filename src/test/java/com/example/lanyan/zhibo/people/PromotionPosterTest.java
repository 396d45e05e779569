/*
 * Follows user 5 from the 我的 tab to the poster screen and waits for the QR image to be drawn. It
 * then taps save, the three share entries and cancel in that order. Save is checked by its toast
 * and by a non-empty file under Pictures at ScreenShot.getPath(). Shares are checked through the
 * server's "shares" records of types 1 to 3, and cancel by the screen finishing.
 */
package com.example.lanyan.zhibo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.TuiGuangActivity;
import com.example.lanyan.zhibo.utils.ScreenShot;

import java.io.File;

import org.junit.Test;

/** The promotion poster with the user's QR code: save it, share it to QQ and WeChat. */
public class PromotionPosterTest extends PeopleSteps {

    @Test
    public void posterShowsQrAndIsSavedAndShared() {
        MainActivity main = mine("5");
        click(main, R.id.fen_xiang_tg_layout);
        TuiGuangActivity poster = follow(main, TuiGuangActivity.class);
        ImageView qr = poster.findViewById(R.id.er_wei_ma);
        waitFor("the QR code", () -> qr.getDrawable() != null);

        click(poster, R.id.baocun_layout);
        assertEquals("保存成功", toast());
        File saved = new File(ScreenShot.getPath());
        assertTrue(saved.getPath(), saved.length() > 0 && saved.getPath().contains("Pictures"));

        click(poster, R.id.qq_layout);
        // The QQ share reports back asynchronously, so its toast is polled rather than read at
        // once.
        waitFor("the QQ share", () -> "分享成功".equals(toast()));
        click(poster, R.id.weixin_layout);
        click(poster, R.id.pyq_layout);
        // The wait is for the type 3 record; the records for types 1 and 2 must then also be on
        // the server.
        waitFor("three shares", () -> holds("shares", "uid", "5", "type", "3"));
        assertTrue(holds("shares", "uid", "5", "type", "1") && holds("shares", "uid", "5", "type", "2"));

        click(poster, R.id.quxiao_layout);
        assertTrue(poster.isFinishing());
    }
}
