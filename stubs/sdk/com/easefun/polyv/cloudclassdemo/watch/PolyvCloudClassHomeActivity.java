// Stand-in for the Polyv classroom screen (com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity),
// which is not rebuilt: a plain screen, built in code, that shows the channel and the viewer it was started with
// and holds the stand-in video view, which plays the channel when its live status says it is on air.
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyv.businesssdk.api.common.player.PolyvBaseVideoView;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

import io.reactivex.disposables.Disposable;

public class PolyvCloudClassHomeActivity extends Activity {

    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_IS_NORMAL_LIVE = "isNormalLive";
    public static final String EXTRA_RTC_TYPE = "rtcType";
    public static final String EXTRA_VIEWER_NAME = "viewerName";

    private Disposable statusDisposable;

    /** The viewer name is taken from PolyvVClassGlobalConfig at this call. */
    public static void startActivityForLiveWithParticipant(Activity activity, String channelId, String userId,
                                                           boolean isNormalLive, boolean isParticipant,
                                                           String rtcType, String avatar) {
        // The userId, isParticipant and avatar arguments are ignored in this stub, unlike the
        // Polyv screen, which hands them on to the classroom it opens.
        Intent intent = new Intent(activity, PolyvCloudClassHomeActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_IS_NORMAL_LIVE, isNormalLive);
        intent.putExtra(EXTRA_RTC_TYPE, rtcType);
        intent.putExtra(EXTRA_VIEWER_NAME, PolyvVClassGlobalConfig.username);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        final String channelId = in.getStringExtra(EXTRA_CHANNEL_ID);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(text("频道号：" + channelId, Color.BLACK));
        root.addView(text("观众：" + in.getStringExtra(EXTRA_VIEWER_NAME), Color.BLACK));

        final PolyvBaseVideoView videoView = new PolyvBaseVideoView(this);
        final TextView status = text("加载中", Color.WHITE);
        status.setGravity(Gravity.CENTER);
        videoView.addView(status,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView controller = text((in.getBooleanExtra(EXTRA_IS_NORMAL_LIVE, true) ? "普通直播" : "三分屏")
                + " · " + in.getStringExtra(EXTRA_RTC_TYPE), Color.WHITE);
        videoView.addView(controller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        videoView.setMediaController(controller);
        root.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));
        final TextView gesture = text("", Color.DKGRAY);
        root.addView(gesture);
        setContentView(root);

        videoView.setOnPreparedListener(() -> status.setText("加载完成"));
        videoView.setOnInfoListener((what, extra) -> {
            if (what == PolyvBaseVideoView.MEDIA_INFO_VIDEO_RENDERING_START) {
                status.setText("直播中");
            }
            return true;
        });
        videoView.setOnErrorListener(error -> {
            status.setText(error.errorDescribe);
            return true;
        });
        videoView.setOnGestureListener((type, start, end, steps) -> gesture.setText("手势：" + type + (end ? " 结束" : "")));

        statusDisposable = PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(channelId).subscribe(
                vo -> videoView.playChannel(channelId, vo.getData().startsWith("live,")),
                PolyvCommonLog::exception);
    }

    @Override
    protected void onDestroy() {
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        super.onDestroy();
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(this);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(16);
        return tv;
    }
}
