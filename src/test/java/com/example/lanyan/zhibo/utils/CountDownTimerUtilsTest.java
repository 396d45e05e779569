package com.example.lanyan.zhibo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.example.lanyan.zhibo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTimerUtilsTest {
    @Test
    public void countsDownThenOffersTheCodeAgain() {
        Application app = RuntimeEnvironment.getApplication();
        TextView button = new TextView(app);
        button.setText(app.getString(R.string.app_name));
        new CountDownTimerUtils(button, 3000, 1000, "#2FDFBD").start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新发送(3)", button.getText().toString());
        assertFalse(button.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
