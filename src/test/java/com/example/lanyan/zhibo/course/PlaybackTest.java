/*
 * Tests the path from the personal centre to a live course's recordings and the playback of one.
 * The recordings screen started by the list is built by hand through a controller, so the test can
 * later pause, stop and destroy it. It checks the player's url before and after choosing a
 * recording, its state after the Wi-Fi prompt, and its state once the screen is gone.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.HuiFangMuLuActivity;
import com.example.lanyan.zhibo.activity.KeChengHuiFangActivity;
import com.example.lanyan.zhibo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** From the personal centre to a live course's recordings, one of which plays. */
public class PlaybackTest extends CourseSteps {

    /**
     * getView builds the row for the click; the position doubles as the item id.
     */
    static void tapItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void replayCourseListsItsRecordingsAndPlaysOne() {
        signIn("5");
        MainActivity main = open(MainActivity.class);
        // Switches the main screen to its 我的 tab, where the replay entry is.
        click(main, R.id.wo_de_tv);
        click(main, R.id.ke_cheng_hf_layout);
        KeChengHuiFangActivity courses = follow(main, KeChengHuiFangActivity.class);
        waitFor("replay courses", () -> texts(courses).contains("钢琴公开课"));

        tapItem(courses.findViewById(R.id.lv_huifang), 0);
        // The started intent is taken from the shadow and built below, since it is not started by
        // itself.
        Intent next = shadowOf(courses).getNextStartedActivity();
        assertEquals(HuiFangMuLuActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HuiFangMuLuActivity> screen = Robolectric.buildActivity(HuiFangMuLuActivity.class, next).setup();
        HuiFangMuLuActivity recordings = screen.get();
        waitFor("recordings", () -> texts(recordings).contains("钢琴公开课（下）"));
        JCVideoPlayerStandard player = recordings.findViewById(R.id.jiecao_Player);
        // The screen starts with its first recording loaded.
        assertTrue(player.url, player.url.endsWith("pb202_1.mp4"));

        tapItem(recordings.findViewById(R.id.lv_huifang), 1);
        // Tapping the second item switches the player to the second recording.
        assertTrue(player.url, player.url.endsWith("pb202_2.mp4"));
        // The static flag is reset so the Wi-Fi prompt shows, even if an earlier test already
        // answered it.
        JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
        click(player.startButton);
        // Not on Wi-Fi, the player asks first; the user goes on.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // After the user goes on, playback starts preparing.
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);

        // Leaving the screen lets the player go.
        screen.pause().stop().destroy();
        // Destroying the screen returns the player to its normal, idle state.
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }
}
