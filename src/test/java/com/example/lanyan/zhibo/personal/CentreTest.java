/*
 * Checks the 我的 tab for user 5 and for lecturer 1, using centre(), which returns only once the
 * profile name is shown. One test checks the profile fields and the chat connection that opening
 * the tab makes. The other walks a table of entry ids paired with screen classes, tapping each
 * entry and comparing the intent it starts. It then checks that teacher mode refuses a
 * non-lecturer with a toast and opens for user 1.
 */
package com.example.lanyan.zhibo.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.ChengWeiJsActivity;
import com.example.lanyan.zhibo.activity.FenXiaoHyActivity;
import com.example.lanyan.zhibo.activity.KeChengHuiFangActivity;
import com.example.lanyan.zhibo.activity.LiXianKcActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.QianBaoXsActivity;
import com.example.lanyan.zhibo.activity.QieHuanLsActivity;
import com.example.lanyan.zhibo.activity.SheZhiActivity;
import com.example.lanyan.zhibo.activity.TuiGuangActivity;
import com.example.lanyan.zhibo.activity.WoDeDdActivity;
import com.example.lanyan.zhibo.activity.WoDeGzActivity;
import com.example.lanyan.zhibo.activity.WoDeScActivity;
import com.example.lanyan.zhibo.activity.XueXiJlActivity;
import com.example.lanyan.zhibo.activity.YaoQingHyActivity;
import com.example.lanyan.zhibo.activity.YiGouKcActivity;
import com.example.lanyan.zhibo.bean.UserInfoBean;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The "我的" tab of a signed-in user. */
public class CentreTest extends PersonalTest {

    @Test
    public void showsTheProfileAndConnectsChat() {
        // Logging out first means the current user id checked below can only be set by opening the
        // tab.
        RongIM.getInstance().logout();
        MainActivity main = centre("5");
        assertEquals("ID：ZB0005", text(main, R.id.id_tv));
        waitFor("avatar", () -> ((ImageView) main.findViewById(R.id.avatar_img)).getDrawable() != null);
        // The chat user id expected for user 5 is the string "rytoken_5".
        assertEquals("rytoken_5", RongIM.getInstance().getCurrentUserId());
    }

    @Test
    public void everyEntryOpensItsScreen() {
        MainActivity main = centre("5");
        // Each pair is an entry's layout id and the activity class its tap must start.
        Object[][] entries = {{R.id.wo_de_dd_layout, WoDeDdActivity.class}, {R.id.xue_xi_jl_layout, XueXiJlActivity.class},
                {R.id.li_xian_kc_layout, LiXianKcActivity.class}, {R.id.wo_de_sc_layout, WoDeScActivity.class},
                {R.id.wo_de_gz_layout, WoDeGzActivity.class}, {R.id.wo_de_qb_layout, QianBaoXsActivity.class},
                {R.id.yao_qing_hy_layout, YaoQingHyActivity.class}, {R.id.yi_gou_kc_layout, YiGouKcActivity.class},
                {R.id.ke_cheng_hf_layout, KeChengHuiFangActivity.class}, {R.id.shezhi_layout, SheZhiActivity.class},
                {R.id.fen_xiao_hy_layout, FenXiaoHyActivity.class}, {R.id.fen_xiang_tg_layout, TuiGuangActivity.class},
                {R.id.cheng_wei_js_layout, ChengWeiJsActivity.class}};
        // next is declared outside the loop so that afterwards it holds the last entry's intent,
        // the lecturer form's.
        Intent next = null;
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            // Taking each intent as it is started keeps one entry's intent from being mistaken for
            // the next.
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        // the lecturer form gets the profile shown here
        assertEquals("小明", ((UserInfoBean) next.getSerializableExtra("data")).getUsername());

        // teacher mode is for lecturers only (lv "1")
        click(main, R.id.jsqhsf_layout);
        assertEquals("只有讲师可以进入", ShadowToast.getTextOfLatestToast());
        // A refused tap starts nothing, so no intent is recorded.
        assertNull(shadowOf(main).getNextStartedActivity());
        MainActivity lecturer = centre("1");
        click(lecturer, R.id.jsqhsf_layout);
        assertEquals(QieHuanLsActivity.class.getName(), shadowOf(lecturer).getNextStartedActivity().getComponent().getClassName());
    }
}
