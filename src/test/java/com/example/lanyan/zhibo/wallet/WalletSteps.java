package com.example.lanyan.zhibo.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.AppTest;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.QianBaoActivity;
import com.example.lanyan.zhibo.activity.QianBaoXsActivity;
import com.example.lanyan.zhibo.activity.QieHuanLsActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/** The steps the wallet tests share: reaching a wallet from the "我的" tab, lists, results, server reads. */
abstract class WalletSteps extends AppTest {

    /** Signs in and opens the "我的" tab of the home screen, once the profile has arrived. */
    protected MainActivity mine(String userId) {
        signIn(userId);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.wo_de_tv);
        String name = user(userId).getString("username");
        waitFor("profile", () -> texts(main).contains(name));
        return main;
    }

    /** A student's wallet: 我的 → 我的钱包. */
    protected QianBaoXsActivity studentWallet(String userId) {
        MainActivity main = mine(userId);
        click(main, R.id.wo_de_qb_layout);
        QianBaoXsActivity wallet = follow(main, QianBaoXsActivity.class);
        String balance = user(userId).getString("balance");
        waitFor("wallet", () -> texts(wallet).contains(balance));
        return wallet;
    }

    /** A lecturer's wallet: 我的 → 讲师切换 → 钱包. */
    protected QianBaoActivity lecturerWallet(String userId) {
        MainActivity main = mine(userId);
        click(main, R.id.jsqhsf_layout);
        QieHuanLsActivity teacher = follow(main, QieHuanLsActivity.class);
        click(teacher, R.id.qian_bao_layout);
        QianBaoActivity wallet = follow(teacher, QianBaoActivity.class);
        String balance = user(userId).getString("balance");
        waitFor("wallet", () -> texts(wallet).contains(balance));
        return wallet;
    }

    /** Taps an entry and opens the screen it started, checking that it is the expected one. */
    protected <T extends Activity> T enter(Activity from, int id, Class<T> expected) {
        click(from, id);
        return follow(from, expected);
    }

    /** Hands the closed screen's result back to the screen that started it (the latest start from there). */
    protected void returnTo(Activity from, Intent request, Activity closed) {
        shadowOf(from).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        settle();
    }

    /** Lays the list out tall enough for every row (and the load-more row) to be bound, as scrolling would. */
    protected RecyclerView lay(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        settle();
        return list;
    }

    /** The list's texts once the reply has arrived and the load-more row says there is no more. */
    protected String rows(Activity activity, int id) {
        waitFor("the list's end", () -> texts(lay(activity, id)).contains("没有更多了"));
        return texts(activity.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String field(String userId, String key) {
        synchronized (server.state()) {
            return user(userId).getString(key);
        }
    }

    protected List<JSONObject> records(String list, String uid) {
        synchronized (server.state()) {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : server.state().getJSONArray(list)) {
                if (uid.equals(((JSONObject) o).getString("uid"))) {
                    out.add((JSONObject) o);
                }
            }
            return out;
        }
    }

    protected static void assertShows(Activity activity, String... parts) {
        String all = texts(activity);
        for (String p : parts) {
            assertTrue("shows " + p + " in\n" + all, all.contains(p));
        }
    }
}
