package com.example.lanyan.zhibo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.AppTest;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.HqyzmActivity;
import com.example.lanyan.zhibo.activity.LoginActivity;
import com.example.lanyan.zhibo.utils.PhoneCode;
import com.example.lanyan.zhibo.utils.SPUtils;

import org.robolectric.shadows.ShadowToast;

/** Steps shared by the sign-in tests: typing, the code the server texted, the stored login, server look-ups. */
abstract class LoginSteps extends AppTest {

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code the server texted to that phone (what the SMS shows the user). */
    protected String textedCode(String tel) {
        synchronized (server.state()) {
            return server.state().getJSONObject("sms").getString(tel);
        }
    }

    /** The login the app keeps (SharedPreferences "token" = user id). */
    protected String storedLogin() {
        return SPUtils.getSharedStringData(app(), "token");
    }

    /** The server's user whose field has that value. */
    protected JSONObject userWith(String field, String value) {
        synchronized (server.state()) {
            for (Object o : server.state().getJSONArray("users")) {
                if (value.equals(((JSONObject) o).getString(field))) {
                    return (JSONObject) o;
                }
            }
        }
        throw new AssertionError("no user with " + field + " " + value);
    }

    protected void setUser(String id, String field, String value) {
        synchronized (server.state()) {
            user(id).put(field, value);
        }
    }

    /** Types the phone on the sign-in screen, asks for a code and opens the code screen that follows. */
    protected HqyzmActivity askCode(LoginActivity login, String tel) {
        type(login, R.id.tel_ed, tel);
        click(login, R.id.hqyzm_layout);
        waitForStart("the code screen");
        assertEquals("验证码已发送", toast());
        return follow(login, HqyzmActivity.class);
    }

    /** Types the code into the code boxes and confirms; the code screen hands it back to sign-in. */
    protected void enterCode(LoginActivity login, HqyzmActivity codeScreen, String code) {
        PhoneCode boxes = codeScreen.findViewById(R.id.verify_ed);
        ((EditText) boxes.getChildAt(1)).setText(code);
        click(codeScreen, R.id.hqyzm_layout);
        returnResult(login, codeScreen);
    }

    /** Waits until some screen starts another activity (replies arrive from OkHttp's threads). */
    protected void waitForStart(String what) {
        waitFor(what, () -> shadowOf((android.app.Application) app()).peekNextStartedActivity() != null);
    }

    /** Hands the result the started screen set back to the screen that started it, as the system does. */
    protected static void returnResult(Activity from, Activity started) {
        assertTrue(started.getClass().getSimpleName() + " is still open", started.isFinishing());
        Intent request = started.getIntent();
        shadowOf(from).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }
}
