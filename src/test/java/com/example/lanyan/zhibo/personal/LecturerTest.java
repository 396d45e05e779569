/*
 * Drives the lecturer application screen, reached through the 我的 tab by form(). upload() reads the
 * server's next_id under the state lock, picks a picture for a slot, and waits until next_id
 * grows, which shows the server stored the file. The first test fills and sends the form and
 * checks the t_ fields on user 5's server record. It then reopens the screen to see the pending
 * title. The second test checks the titles that follow from the server's t_status.
 */
package com.example.lanyan.zhibo.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.ChengWeiJsActivity;
import com.example.lanyan.zhibo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Becoming a lecturer from the personal centre. */
public class LecturerTest extends PersonalTest {

    private ChengWeiJsActivity form(String userId) {
        MainActivity main = centre(userId);
        click(main, R.id.cheng_wei_js_layout);
        return follow(main, ChengWeiJsActivity.class);
    }

    /** Picks a picture for one of the two image slots and waits until the server has it. */
    private void upload(ChengWeiJsActivity form, int slot, String name) throws Exception {
        // before is read under the server state lock, because the server thread changes next_id
        // while handling uploads.
        int before;
        synchronized (server.state()) {
            before = server.state().getIntValue("next_id");
        }
        click(form, slot);
        pick(form, picture(name));
        // A larger next_id means the server has recorded at least one new item since the tap.
        waitFor("upload", () -> {
            synchronized (server.state()) {
                return server.state().getIntValue("next_id") > before;
            }
        });
        // settle lets the form handle the upload reply before the next slot is used.
        settle();
    }

    @Test
    public void applicationIsSentWithItsPicturesAndShownAsPending() throws Exception {
        ChengWeiJsActivity form = form("5");
        assertEquals("成为讲师", text(form, R.id.title_tv));
        ((EditText) form.findViewById(R.id.username_tv)).setText("王小明");
        ((EditText) form.findViewById(R.id.age_tv)).setText("24");
        ((EditText) form.findViewById(R.id.tel_tv)).setText("13900000005");
        click(form, R.id.sex_layout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("女", text(form, R.id.sex_tv));
        upload(form, R.id.shen_fen_img, "id_card.png");
        upload(form, R.id.zi_zhi_img, "licence.png");
        click(form, R.id.wancheng_layout);
        waitFor("sent", form::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        JSONObject me = user("5");
        // Sending leaves t_status "1" with the entered name, sex, age and phone copied into the t_
        // fields.
        assertEquals("1 王小明 女 24 13900000005", me.getString("t_status") + " " + me.getString("t_username") + " "
                + me.getString("t_sex") + " " + me.getString("t_age") + " " + me.getString("t_tel"));
        assertTrue(me.getString("t_sfz_img").startsWith(server.fileUrl("up")));
        assertTrue(me.getString("t_zizhi_img").startsWith(server.fileUrl("up")));
        // Different URLs show that each slot sent its own picture.
        assertNotEquals(me.getString("t_sfz_img"), me.getString("t_zizhi_img"));

        ChengWeiJsActivity again = form("5");
        assertEquals("成为讲师 （申请中）", text(again, R.id.title_tv));
        // While the application is pending, the submit button is hidden.
        assertFalse(again.findViewById(R.id.wancheng_layout).isShown());
    }

    @Test
    public void titleShowsTheStateTheServerHolds() {
        ChengWeiJsActivity approved = form("1");
        assertEquals("成为讲师 （通过）", text(approved, R.id.title_tv));
        assertFalse(approved.findViewById(R.id.wancheng_layout).isShown());
        assertEquals("张明", text(approved, R.id.username_tv));

        synchronized (server.state()) {
            // The state is changed under the lock that the server uses, so user 6's record is
            // consistently refused before its form loads.
            user("6").put("t_status", "3");
        }
        ChengWeiJsActivity refused = form("6");
        assertEquals("成为讲师 （拒绝）", text(refused, R.id.title_tv));
        // A refused applicant sees submit again and can reapply.
        assertTrue(refused.findViewById(R.id.wancheng_layout).isShown());
    }
}
