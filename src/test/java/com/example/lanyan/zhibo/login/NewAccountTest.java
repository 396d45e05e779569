/*
 * Drives a first QQ sign-in on to binding a phone and filling in the profile, checking each
 * handoff against the fake server's records. The test writes the PNG into the public Pictures
 * folder so the image picker can list it, and removes it afterwards. signUp moves from screen to
 * screen with follow, waiting on waitFor or waitForStart wherever a server reply decides what
 * comes next. tapPhoto finds the picker's ListView with the recursive find and clicks the row
 * whose item equals the file name. At the end the saved avatar URL is read back and compared byte
 * for byte with the written PNG.
 */
package com.example.lanyan.zhibo.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.LoginActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.PhotoLoginActivity;
import com.example.lanyan.zhibo.activity.WanShanXxActivity;
import com.example.lanyan.zhibo.tencent.TencentLoginActivity;
import com.tencent.connect.common.LocalQQAccount;
import com.yuyh.library.imgsel.ui.ImgSelActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import okio.Okio;

import org.junit.Test;

/** After a first outside sign-in, binding a phone and completing the profile. */
public class NewAccountTest extends LoginSteps {

    /** A 1×1 PNG. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT);

    @Test
    public void firstQqSignInBindsAPhoneThenCompletesTheProfile() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        // The Pictures folder may not exist yet in the test's storage. Its return value is ignored
        // because the folder may already be there.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), PNG);
        // The file is removed in finally, so it does not outlive the test when an assertion in
        // signUp fails.
        try {
            signUp();
        } finally {
            photo.delete();
        }
    }

    /** From the sign-in screen to home, picking the photo in Pictures as the avatar. */
    private void signUp() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.qq_layout);
        TencentLoginActivity qq = follow(login, TencentLoginActivity.class);
        waitForStart("the phone step");
        PhotoLoginActivity bind = follow(qq, PhotoLoginActivity.class);
        // Before any phone is bound, the QQ step has already tied a server user to the local QQ
        // account's openid, and the app stores that user's id as its login.
        String id = userWith("qq_openid", LocalQQAccount.openId()).getString("id");
        assertEquals(id, storedLogin());

        type(bind, R.id.tel_ed, "13700000002");
        click(bind, R.id.count_down_tv);
        // The bind screen reports the sent code only through a toast, not through a new screen, so
        // the test waits on the toast. Only after that can textedCode read the code from the
        // server state.
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        type(bind, R.id.verify_ed, textedCode("13700000002"));
        click(bind, R.id.que_ren_layout);
        waitForStart("the profile step");
        WanShanXxActivity profile = follow(bind, WanShanXxActivity.class);
        assertEquals("绑定成功", toast());
        // The phone lands on the same user the QQ step made, not on a new account.
        assertEquals("13700000002", user(id).getString("tel"));

        click(profile, R.id.avatar_img);
        Activity picker = follow(profile, ImgSelActivity.class);
        tapPhoto(picker, "me.png");
        // The picker has finished after the tap; returnResult checks this and passes its result to
        // the profile screen, as the system would.
        returnResult(profile, picker);
        type(profile, R.id.username_ed, "新同学");
        type(profile, R.id.details_ed, "想学钢琴");
        click(profile, R.id.wc_layout);
        waitForStart("the home screen");
        follow(profile, MainActivity.class);
        assertEquals("保存成功", toast());
        JSONObject me = user(id);
        assertEquals("新同学", me.getString("username"));
        assertEquals("想学钢琴", me.getString("details"));
        // After saving the profile, reg_status is "1". Accounts that are not yet complete read "0"
        // in the other sign-in tests.
        assertEquals("1", me.getString("reg_status"));
        // The avatar field holds a URL on the fake server. Reading it back proves that the picked
        // file's bytes were uploaded unchanged.
        try (InputStream in = new URL(me.getString("avatar")).openStream()) {
            assertArrayEquals(PNG, Okio.buffer(Okio.source(in)).readByteArray());
        }
    }

    /** Taps the picker's row that shows the file name. */
    private void tapPhoto(Activity picker, String name) {
        // The picker's list is found by its type, searching down from the window's decor view, not
        // by an id.
        ListView rows = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < rows.getCount(); i++) {
            // The match uses equals against the adapter item, so it succeeds only when the item is
            // a string equal to the name.
            if (name.equals(rows.getItemAtPosition(i))) {
                // performItemClick needs a row view, so one is built through the adapter with no
                // view to reuse. The position also serves as the row id.
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
                // settle lets the work the click posted run before returnResult checks that the
                // picker is finishing.
                settle();
                return;
            }
        }
        throw new AssertionError("the picker does not list " + name);
    }

    /**
     * Searches depth first in child order and returns the first view of the type, starting with
     * the given view itself. It returns null when nothing in the tree matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
