/*
 * Fetches the teacher's live-course list from the server and shows it in a RecyclerView behind a
 * loading pager. onCreate binds views, sets up the adapter and pager, then calls myInit, which
 * posts the request through AnalysisHttp with the handler and the number 1. The handler parses the
 * JSON reply, fills the adapter on code "200", and switches the pager to its empty state when no
 * rows are shown. The pager's refresh callback resets it to loading and calls myInit again.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.TeacherLiveAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.TeacherLiveListBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

/**
 * 开始直播：讲师的直播课程列表，点一行进入该课程的直播频道。
 */
public class TeacherListActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    /**
     * Starts without rows; only the handler fills it, through setNewData.
     */
    private TeacherLiveAdapter mAdapter;
    /**
     * Must be created before myInit runs, since myInit uses it to send the request.
     */
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        ButterKnife.bind(this);
        titleTv.setText("开始直播");
        analysisHttp = new AnalysisHttp(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No initial list is given; rows arrive later from setNewData in the handler.
        mAdapter = new TeacherLiveAdapter(R.layout.item_teacher_live, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);

        // The pager shows loading before the first request is even sent.
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                // On retry the pager is put back to loading first, so the user sees progress while
                // the same request repeats.
                loadView.setState(LoadingPager.STATE_LOADING);
                myInit();
            }
        });
        myInit();
    }

    private void myInit() {
        HashMap<String, String> map = new HashMap<>();
        // The map is empty, so the request carries no parameters; the handler acts only on
        // messages whose what is 1, the number passed here.
        analysisHttp.myPostRegMessage(map, handler, Api.TEACHER_LIVE_LIST_URL, 1);
    }

    /**
     * Built in a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // The reply code goes to the pager whatever its value, before the success
                    // check.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        List<TeacherLiveListBean> list = JSON.parseArray(data.getData(), TeacherLiveListBean.class);
                        mAdapter.setNewData(list);
                    }
                    // Runs after failures too: a non-"200" reply on a screen with no rows yet
                    // gives STATE_EMPTY, while rows from an earlier success stay visible. For
                    // example, code "500" with 0 items shows the empty state.
                    if (mAdapter.getItemCount() == 0) {
                        loadView.setState(LoadingPager.STATE_EMPTY);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back button only closes this screen.
        finish();
    }
}
