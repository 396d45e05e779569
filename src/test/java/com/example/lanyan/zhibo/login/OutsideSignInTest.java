/*
 * Signs in through WeChat, QQ and Alipay, then checks the screen each flow lands on, the user the
 * fake server holds and the login the app stores. For WeChat the test plays the host app.
 * installWeChat registers a package whose signature is the value read from the SDK, and
 * weChatAnswers turns the app's outgoing auth request into the reply intent that opens
 * WXEntryActivity. The QQ and Alipay tests follow the started login activity and wait for its next
 * step. In the failure tests server.fail is set first. Passing true leads to the network-error
 * toast and passing false to the server-error toast, and in both cases no login is stored.
 */
package com.example.lanyan.zhibo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.LoginActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.PhotoLoginActivity;
import com.example.lanyan.zhibo.activity.ZfbLoginActivity;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.tencent.TencentLoginActivity;
import com.example.lanyan.zhibo.wxapi.WXEntryActivity;
import com.tencent.connect.common.LocalQQAccount;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import org.junit.Test;

/** Signing in with WeChat, QQ and Alipay. */
public class OutsideSignInTest extends LoginSteps {

    private static final String WECHAT = "com.tencent.mm";

    /** The host's part: WeChat installed on the device, signed with the certificate the SDK checks. */
    private void installWeChat() throws Exception {
        // WX_APP_SIGNATURE is a private static field of the SDK class, so reflection with
        // setAccessible reads it, and get(null) works because the field is static.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = WECHAT;
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = WECHAT;
        // The fake package's only signature is built from that value, so it equals what the field
        // holds.
        wx.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(app().getPackageManager()).installPackage(wx);
    }

    /** The host's part: WeChat answers an auth request by starting the app's WXEntryActivity, as its SDK channel does. */
    private Intent weChatAnswers(Intent request, String code) {
        // The request's extras are parsed back into a SendAuth.Req only to copy its state and
        // transaction into the reply, which ties the reply to that request.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The content names the app's own APP_ID. The same content string and SDK version are put
        // into their own extras and also passed into the checksum extra, so all of them must stay
        // in step.
        String content = "weixin://sendresp?appid=" + Api.APP_ID;
        // The SDK version is taken from the outgoing request, or 0 when the request lacks it, so
        // the reply carries back the version the app sent.
        int sdk = request.getIntExtra("_mmessage_sdkVersion", 0);
        return new Intent(app(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, WECHAT));
    }

    @Test
    public void weChatSignInOfANewUserGoesOnToBindAPhone() throws Exception {
        installWeChat();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.wx_layout);
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals(WECHAT, request.getComponent().getPackageName());
        // The app asks for the user-info scope, not only the base login.
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        // Opening WXEntryActivity with the reply stands in for WeChat calling back into the app.
        // The code "wxcode1" is what the app then sends to the server.
        WXEntryActivity entry = open(WXEntryActivity.class, weChatAnswers(request, "wxcode1"));
        waitForStart("the phone step");
        follow(entry, PhotoLoginActivity.class);
        assertTrue(entry.isFinishing());
        // The fake server derives the openid by putting "wx_" before the code, so "wxcode1"
        // becomes "wx_wxcode1".
        JSONObject created = userWith("openid", "wx_wxcode1");
        assertEquals("0", created.getString("reg_status"));
        assertEquals(created.getString("id"), storedLogin());
    }

    @Test
    public void qqSignInOfAReturningUserLandsOnHome() {
        // User 5 is made the owner of the device's QQ openid, so the sign-in finds an existing
        // account and goes straight to home.
        setUser("5", "qq_openid", LocalQQAccount.openId());
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.qq_layout);
        TencentLoginActivity qq = follow(login, TencentLoginActivity.class);
        waitForStart("the home screen");
        assertEquals("授权成功", toast());
        follow(qq, MainActivity.class);
        assertTrue(qq.isFinishing());
        assertEquals("5", storedLogin());
    }

    @Test
    public void qqSignInWithoutTheNetworkShowsWhyAndStoresNothing() {
        // true makes the QQ login request fail as a network error. The expected toast below
        // reflects that.
        server.fail("login/qq_login", true);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.qq_layout);
        TencentLoginActivity qq = follow(login, TencentLoginActivity.class);
        waitFor("the answer", qq::isFinishing);
        assertEquals("网络错误~！", toast());
        // The stored login is still empty, so nothing from the failed attempt was saved.
        assertEquals("", storedLogin());
    }

    @Test
    public void alipaySignInOfANewUserGoesOnToBindAPhone() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.zfb_layout);
        ZfbLoginActivity zfb = follow(login, ZfbLoginActivity.class);
        waitForStart("the phone step");
        assertEquals("授权成功", toast());
        follow(zfb, PhotoLoginActivity.class);
        // The new user is looked up through the stored login and not by its Alipay value, because
        // only the "zfb_" prefix of that value is checked.
        JSONObject created = user(storedLogin());
        assertTrue(created.getString("alipay").startsWith("zfb_"));
        assertEquals("0", created.getString("reg_status"));
    }

    @Test
    public void refusedAlipaySignInShowsWhyAndStoresNothing() {
        server.fail("AliPayUser/userInfo", false);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.zfb_layout);
        ZfbLoginActivity zfb = follow(login, ZfbLoginActivity.class);
        // A failed reply finishes the Alipay screen without starting another, so the wait is on
        // isFinishing rather than on a start.
        waitFor("the answer", zfb::isFinishing);
        assertEquals("服务器错误", toast());
        assertEquals("", storedLogin());
    }
}
