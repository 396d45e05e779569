/*
 * Phone sign-in with an SMS code. askCode and enterCode drive the sign-in and code screens, and
 * textedCode reads the code the fake server recorded for a phone. The tests cover a returning
 * user, a new user who goes on to the profile step, and the refusals for an empty phone and a
 * wrong code. Each test checks the next screen, the toast and the stored login.
 */
package com.example.lanyan.zhibo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.HqyzmActivity;
import com.example.lanyan.zhibo.activity.LoginActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.WanShanXxActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Phone sign-in with an SMS code. */
public class PhoneSignInTest extends LoginSteps {

    @Test
    public void returningUserSignsInWithTheTextedCodeAndLandsOnHome() {
        LoginActivity login = open(LoginActivity.class);
        HqyzmActivity codeScreen = askCode(login, "13900000005");
        assertTrue(texts(codeScreen).contains("验证码已发送你的手机：13900000005"));
        TextView resend = codeScreen.findViewById(R.id.count_down_tv);
        // While the countdown runs, the resend label reads 重新发送(n) and cannot be clicked.
        assertTrue(resend.getText().toString().matches("重新发送\\(\\d+\\)"));
        assertFalse(resend.isClickable());
        // Advancing the main looper by 61 seconds runs the countdown out without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", resend.getText().toString());
        assertTrue(resend.isClickable());

        enterCode(login, codeScreen, textedCode("13900000005"));
        waitForStart("the home screen");
        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("5", storedLogin());
        // After it is used, the code is removed from the server's sms record, so textedCode
        // returns null.
        assertNull("the code is used up", textedCode("13900000005"));
    }

    @Test
    public void newUserGoesOnToTheProfileStep() {
        LoginActivity login = open(LoginActivity.class);
        HqyzmActivity codeScreen = askCode(login, "13700000001");
        enterCode(login, codeScreen, textedCode("13700000001"));
        waitForStart("the profile step");
        follow(login, WanShanXxActivity.class);
        JSONObject created = userWith("tel", "13700000001");
        assertEquals("0", created.getString("reg_status"));
        assertEquals(created.getString("id"), storedLogin());
    }

    @Test
    public void emptyPhoneSendsNothingAndAWrongCodeIsRefused() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.hqyzm_layout);
        assertEquals("手机号码不能为空！", toast());
        // The empty phone is refused before any request is made. No screen starts and the server
        // records no SMS.
        assertNull(shadowOf(login).getNextStartedActivity());
        synchronized (server.state()) {
            assertTrue(server.state().getJSONObject("sms").isEmpty());
        }

        HqyzmActivity codeScreen = askCode(login, "13900000005");
        String texted = textedCode("13900000005");
        // This picks a code that always differs from the texted one. If the texted code ends in 1,
        // then 000000 cannot match. Otherwise it does not end in 1, so 111111 cannot match.
        enterCode(login, codeScreen, texted.endsWith("1") ? "000000" : "111111");
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The sign-in screen stays open after the refusal, and no login is stored.
        assertFalse(login.isFinishing());
        assertEquals("", storedLogin());
    }
}
