/*
 * Covers settings screens reached from the 我的 tab through settings(). feedback() runs the feedback
 * flow up to submit: it fills text and phone, adds one picture through the add tile and the
 * picker, and taps submit without waiting, so each test chooses what to wait for. The
 * personal-information test edits name, sex, birthday and avatar, then saves. It then hands the
 * settings result back to the home screen by hand, which makes the tab reload. Other tests check
 * the about screen's server texts and web links, and the legal-text screen opened with its extras.
 */
package com.example.lanyan.zhibo.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.FaLvActivity;
import com.example.lanyan.zhibo.activity.GeRenXxActivity;
import com.example.lanyan.zhibo.activity.GuanYuActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.SheZhiActivity;
import com.example.lanyan.zhibo.activity.WebViewActivity;
import com.example.lanyan.zhibo.activity.YiJianFkActivity;
import com.example.lanyan.zhibo.http.Api;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings — feedback, personal information, about, legal text. */
public class SettingsTest extends PersonalTest {

    private SheZhiActivity settings(MainActivity main) {
        click(main, R.id.shezhi_layout);
        return follow(main, SheZhiActivity.class);
    }

    /**
     * A fresh sign-in as user 5 opens settings, so each call starts from its own home screen.
     */
    private YiJianFkActivity feedback(File picture, String content) {
        SheZhiActivity settings = settings(centre("5"));
        click(settings, R.id.yijian_layout);
        YiJianFkActivity feedback = follow(settings, YiJianFkActivity.class);
        ((EditText) feedback.findViewById(R.id.content_ed)).setText(content);
        ((EditText) feedback.findViewById(R.id.tel_ed)).setText("13900000005");
        RecyclerView grid = feedback.findViewById(R.id.irc);
        // Row 0 of the grid starts out as the add-picture tile.
        click(row(grid, 0).findViewById(R.id.img)); // the "add picture" tile
        pick(feedback, picture);
        // The picked picture takes row 0 and the tile moves to row 1, so two rows prove one
        // picture was added.
        assertEquals(2, grid.getAdapter().getItemCount()); // the picture, then the tile again
        // Returns right after the tap, because the sent and refused cases wait for different
        // outcomes.
        click(feedback, R.id.tijiao_layout);
        return feedback;
    }

    @Test
    public void feedbackIsSentWithItsPicture() throws Exception {
        YiJianFkActivity feedback = feedback(picture("fk1.png"), "希望增加倍速播放");
        waitFor("sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            // This is the first feedback record on the server, the one sent by this test.
            JSONObject sent = server.state().getJSONArray("feedback").getJSONObject(0);
            assertEquals("希望增加倍速播放", sent.getString("content"));
            assertEquals("13900000005", sent.getString("tel"));
            // The picture reached the server as an uploaded file, whose URL starts with the upload
            // path.
            assertTrue(sent.getString("img"), sent.getString("img").startsWith(server.fileUrl("up")));
        }
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        YiJianFkActivity feedback = feedback(picture("fk2.png"), "");
        waitFor("refusal", () -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submission leaves the screen open and stores no feedback for user 5.
        assertTrue(!feedback.isFinishing() && !holds("feedback", "uid", "5"));
    }

    @Test
    public void personalInformationIsSavedAndShown() throws Exception {
        MainActivity main = centre("5");
        SheZhiActivity settings = settings(main);
        click(settings, R.id.gen_ren_layout);
        GeRenXxActivity info = follow(settings, GeRenXxActivity.class);
        // The stored birthday appears only after the profile loads, so the fields are read only
        // after it is shown.
        waitFor("profile", () -> "2000-05-20".equals(text(info, R.id.birthday_tv)));
        assertEquals("男", text(info, R.id.sex_tv));
        ((EditText) info.findViewById(R.id.username_tv)).setText("小明同学");
        click(info, R.id.sex_layout);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        sex.getListView().performItemClick(null, 1, 1);
        click(info, R.id.birthday_layout);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 9 becomes October, shown as 2001-10-01.
        birthday.updateDate(2001, 9, 1);
        click(birthday.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("女", text(info, R.id.sex_tv));
        assertEquals("2001-10-01", text(info, R.id.birthday_tv));
        click(info, R.id.avatar_img);
        pick(info, picture("me.png"));
        // Tapping tuichu_layout saves the edits and closes the screen.
        click(info, R.id.tuichu_layout);
        waitFor("saved", info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject me = user("5");
        assertEquals("小明同学 女 2001-10-01", me.getString("username") + " " + me.getString("sex") + " " + me.getString("birthday"));
        assertTrue(me.getString("avatar").startsWith(server.fileUrl("up")));

        // leaving settings reloads the personal centre
        click(settings, R.id.iv_back);
        // The result code Api.USER_INFO_CODE, handed to the home screen, makes it fetch the
        // profile again.
        shadowOf(main).receiveResult(settings.getIntent(), Api.USER_INFO_CODE, new Intent());
        waitFor("new name", () -> "小明同学".equals(text(main, R.id.username_tv)));
    }

    @Test
    public void aboutShowsTheServerTextAndOpensTheLegalPages() {
        SheZhiActivity settings = settings(centre("5"));
        click(settings, R.id.guan_yu_layout);
        GuanYuActivity about = follow(settings, GuanYuActivity.class);
        waitFor("about", () -> "直播课堂".equals(text(about, R.id.title_tv)));
        assertEquals("V1.0.0", text(about, R.id.edition_tv));
        click(about, R.id.yijian_layout);
        assertEquals("已经是最新版本了~！", ShadowToast.getTextOfLatestToast());
        // Ids are kept as strings so that each row of the table holds the id, expected title and
        // page file together.
        String[][] links = {{"" + R.id.law_layout, "法律条款", "law.html"}, {"" + R.id.privacy_tv, "隐私权保护政策", "privacy.html"}};
        for (String[] link : links) {
            click(about, Integer.parseInt(link[0]));
            WebViewActivity page = follow(about, WebViewActivity.class);
            assertEquals(link[1], text(page, R.id.title_tv));
            // The web view must load the server's page for each link, compared through the last
            // URL loaded.
            assertEquals(server.fileUrl(link[2]), shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    /** Nothing in the app starts FaLvActivity (about opens WebViewActivity), so it is opened as its extras say. */
    @Test
    public void legalTextShowsTheTextItWasGiven() {
        // The "type" extra selects the title and which extra, "law" or "privacy", fills the
        // content.
        FaLvActivity law = open(FaLvActivity.class, new Intent(app(), FaLvActivity.class).putExtra("type", "1").putExtra("law", "条款正文"));
        assertEquals("法律条款\n条款正文", text(law, R.id.title_tv) + "\n" + text(law, R.id.content_tv));
        FaLvActivity privacy = open(FaLvActivity.class, new Intent(app(), FaLvActivity.class).putExtra("type", "2").putExtra("privacy", "隐私正文"));
        assertEquals("隐私权保护政策\n隐私正文", text(privacy, R.id.title_tv) + "\n" + text(privacy, R.id.content_tv));
    }
}
