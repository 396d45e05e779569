/*
 * The saved-course list is read from ThreadDaoImpl into threadInfos, with a parallel progressList
 * built from each entry's finished value. Both lists are handed to TaskListAdapter, whose row
 * callbacks lead back to myPlay, to a release of all players, or to myDelete. The two lists must
 * stay the same length and in the same order, because rows are addressed by position in both.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.videocache.adapter.TaskListAdapter;
import com.example.lanyan.zhibo.videocache.bean.ThreadInfo;
import com.example.lanyan.zhibo.videocache.db.ThreadDaoImpl;

import java.util.ArrayList;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 离线课程：列出已保存的课程视频（ThreadDaoImpl），点一行播放；编辑模式下长按或点"删除"删除。
 * There is no download service: "开始"/"继续" play the course video from its address and "暂停"
 * stops it; "观看" plays a row whose progress is complete.
 */
public class LiXianKcActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bianji_tv)
    TextView bianjiTv;
    @BindView(R.id.jiecao_Player)
    JCVideoPlayerStandard jiecaoPlayer;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.zanwu_tv)
    TextView zanwuTv;

    /**
     * Created in onCreate before myInit, which reads all saved entries through it.
     */
    private ThreadDaoImpl threadDao;
    private TaskListAdapter mAdapter;
    /**
     * progressList.get(i) is the finished value of threadInfos.get(i).
     */
    private List<ThreadInfo> threadInfos = new ArrayList<>();
    private List<Integer> progressList = new ArrayList<>();
    /**
     * Toggled by bianjiTv and passed to the adapter through setBianji.
     */
    private boolean bianji = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_xian_kc);
        ButterKnife.bind(this);
        titleTv.setText("离线课程");
        threadDao = new ThreadDaoImpl(this);
        myInit();
    }

    private void myInit() {
        // Clearing first means a repeat call rebuilds the lists instead of adding the entries a
        // second time.
        threadInfos.clear();
        progressList.clear();
        threadInfos.addAll(threadDao.getAllThreads());
        for (ThreadInfo info : threadInfos) {
            progressList.add(info.getFinished());
        }
        mAdapter = new TaskListAdapter();
        listView.setAdapter(mAdapter);
        // When the adapter has no rows, the ListView shows zanwuTv instead.
        listView.setEmptyView(zanwuTv);
        mAdapter.setFileInfoList(this, threadInfos, progressList, new TaskListAdapter.ItemButtonListener() {
            @Override
            public void onListButtonStart(ThreadInfo fileInfo) {
                myPlay(fileInfo);
            }

            @Override
            public void onListButtonPause(ThreadInfo fileInfo) {
                // Stops every JCVideoPlayer, not just this row's video.
                JCVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onLongClick(int position) {
                myDelete(position);
            }

            @Override
            public void onKanClick(int position) {
                // Looks the entry up by the row position, so position must be a valid index into
                // threadInfos.
                myPlay(threadInfos.get(position));
            }
        });
    }

    /**
     * 播放
     */
    private void myPlay(ThreadInfo info) {
        // Without a URL the player is never shown or started; only a toast appears.
        if (info.getUrl() == null || info.getUrl().isEmpty()) {
            MyToast.MyStringToast("暂无视频资源~！");
            return;
        }
        jiecaoPlayer.setVisibility(View.VISIBLE);
        jiecaoPlayer.setUp(info.getUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, info.getTitle());
        // FIT_XY stretches the thumbnail to fill the player, and Glide loads it from the entry's
        // img.
        jiecaoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(info.getImg()).into(jiecaoPlayer.thumbImageView);
        jiecaoPlayer.startVideo();
    }

    /**
     * 删除
     */
    private void myDelete(int position) {
        ThreadInfo info = threadInfos.get(position);
        // The entry is deleted from storage by URL and id before the in-memory lists change.
        threadDao.deleteThread(info.getUrl(), info.getId());
        threadInfos.remove(position);
        // position is an int, so this is remove(int index), not remove(Object). For a row at index
        // 2 it drops the third progress value, keeping it aligned with threadInfos.
        progressList.remove(position);
        mAdapter.notifyDataSetChanged();
        MyToast.MyStringToast("删除成功");
    }

    @OnClick({R.id.iv_back, R.id.bianji_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bianji_tv:
                bianji = !bianji;
                // While bianji is true the label reads "完成"; otherwise it reads "编辑".
                bianjiTv.setText(bianji ? "完成" : "编辑");
                mAdapter.setBianji(bianji);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the player library handles the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing players on pause stops playback once the screen is no longer in front.
        JCVideoPlayer.releaseAllVideos();
    }
}
