/*
 * Tests account bindings in the settings screens, signing out, and invite links MobLink restores
 * before sign-in. Binding checks read the user record on the server after each switch is flipped.
 * Sign-out checks the chat connection, the stored login and which screens close. The link tests
 * build a MobLink scene, open LoginActivity with the link and hand it to MobLink. They then follow
 * the screens it starts through a code sign-in.
 */
package com.example.lanyan.zhibo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.Switch;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.BangDingActivity;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.LoginActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.SheZhiActivity;
import com.example.lanyan.zhibo.activity.ZfbLoginActivity;
import com.example.lanyan.zhibo.tencent.TencentLoginActivity;
import com.example.lanyan.zhibo.utils.SPUtils;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.tencent.connect.common.LocalQQAccount;

import java.util.HashMap;

import io.rong.imkit.RongIM;

import org.junit.Test;

/** Account bindings, signing out, and invite links restored by MobLink. */
public class AccountTest extends LoginSteps {

    @Test
    public void bindingSwitchesShowAndChangeWhatTheServerHolds() {
        // An old WeChat openid, so the WeChat switch starts checked.
        setUser("5", "openid", "wx_old5");
        signIn("5");
        SheZhiActivity settings = open(SheZhiActivity.class);
        click(settings, R.id.bang_ding_layout);
        BangDingActivity bindings = follow(settings, BangDingActivity.class);
        Switch wx = bindings.findViewById(R.id.wx_switch);
        Switch qq = bindings.findViewById(R.id.qq_switch);
        Switch zfb = bindings.findViewById(R.id.zfb_switch);
        // The switches are set from the server's reply, so the test waits until WeChat shows as
        // bound.
        waitFor("the bindings", wx::isChecked);
        assertFalse(qq.isChecked());
        assertFalse(zfb.isChecked());

        toggle(wx);
        waitFor("the unbinding", () -> "微信解绑成功".equals(toast()));
        // Unbinding leaves the openid empty rather than removing it.
        assertEquals("", user("5").getString("openid"));

        toggle(qq);
        TencentLoginActivity qqScreen = follow(bindings, TencentLoginActivity.class);
        waitFor("QQ bound", qqScreen::isFinishing);
        // Binding QQ goes through its own login screen, which stores that account's openid once it
        // finishes.
        assertEquals(LocalQQAccount.openId(), user("5").getString("qq_openid"));

        toggle(zfb);
        ZfbLoginActivity zfbScreen = follow(bindings, ZfbLoginActivity.class);
        waitFor("Alipay bound", zfbScreen::isFinishing);
        assertTrue(user("5").getString("alipay").startsWith("zfb_"));
        // Binding accounts leaves the stored login as user 5.
        assertEquals("5", storedLogin());
    }

    /** A tap on a switch flips it (a switch has no click listener of its own to report). */
    private void toggle(Switch s) {
        // performClick flips the switch and runs its listener; settle lets the request finish.
        s.performClick();
        settle();
    }

    @Test
    public void signingOutLeavesChatClearsTheLoginAndShowsSignIn() {
        signIn("5");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.wo_de_tv);
        // Opening 我的 connects to chat; the test waits until user 5's chat id is current.
        waitFor("the chat connection", () -> "rytoken_5".equals(RongIM.getInstance().getCurrentUserId()));
        click(main, R.id.shezhi_layout);
        SheZhiActivity settings = follow(main, SheZhiActivity.class);
        click(settings, R.id.tuichu_layout);
        assertEquals("退出成功", toast());
        // Signing out leaves chat, so no chat user remains.
        assertNull(RongIM.getInstance().getCurrentUserId());
        // The stored login is emptied, not removed.
        assertEquals("", storedLogin());
        assertTrue(settings.isFinishing());
        // The main screen closes too, so Back cannot return to it signed out.
        assertTrue(main.isFinishing());
        LoginActivity login = follow(settings, LoginActivity.class);
        assertTrue(texts(login).contains("获取验证码"));
    }

    /** A link to a scene, as the inviter's share made it, opened on this device (MobLink's part: restoring it). */
    private LoginActivity openLink(String path, String... params) {
        Scene scene = new Scene();
        scene.path = path;
        scene.params = new HashMap<>();
        // Read as key, value pairs; an odd count throws when the last value is read.
        for (int i = 0; i < params.length; i += 2) {
            scene.params.put(params[i], params[i + 1]);
        }
        String[] mobId = new String[1];
        MobLink.getMobID(scene, new ActionListener() {
            @Override
            public void onResult(Object result) {
                mobId[0] = (String) result;
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        // setClass makes the link open LoginActivity, the screen that receives it here.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://zhibo.example/link?mobid=" + mobId[0]))
                .setClass(app(), LoginActivity.class);
        LoginActivity launcher = open(LoginActivity.class, link);
        // Handing the intent to MobLink restores the scene and starts the screen it names.
        MobLink.updateNewIntent(link, launcher);
        settle();
        return launcher;
    }

    @Test
    public void inviteLinkKeepsTheInvitersCodeForTheNextSignIn() {
        LoginActivity login = follow(openLink("Login/Login", "yqm", "ZB0006"), LoginActivity.class);
        // The inviter's code is kept until the next sign-in uses it.
        assertEquals("ZB0006", SPUtils.getSharedStringData(app(), "yqm"));
        enterCode(login, askCode(login, "13700000003"), textedCode("13700000003"));
        waitForStart("the profile step");
        // The new account signed in with the stored code gets parent 6.
        assertEquals("6", userWith("tel", "13700000003").getString("parent"));
    }

    @Test
    public void courseLinkOpenedSignedOutShowsTheCourseAfterSignIn() {
        CourseXqActivity course = follow(openLink("Class/ClassDetail", "id", "101", "yqm", "zc"), CourseXqActivity.class);
        // Signed out, the linked course page closes and sends the user to sign in.
        assertTrue(course.isFinishing());
        LoginActivity login = follow(course, LoginActivity.class);
        enterCode(login, askCode(login, "13900000005"), textedCode("13900000005"));
        waitForStart("the home screen");
        // After sign-in, the login screen starts the linked course first, then the main screen.
        CourseXqActivity again = follow(login, CourseXqActivity.class);
        follow(login, MainActivity.class);
        assertEquals("101", again.getIntent().getStringExtra("mid"));
        waitFor("the course", () -> texts(again).contains("英语口语入门"));
        // The kept course id is cleared once the course has been opened.
        assertEquals("", SPUtils.getSharedStringData(app(), "myId"));
    }
}
