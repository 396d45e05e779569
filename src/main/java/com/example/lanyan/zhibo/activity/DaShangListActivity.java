/*
 * Lists reward records from REWARD_RECORD_URL page by page, with pull-to-refresh and automatic
 * load-more at the end of the list. The first request, retries from the loading pager, refreshes
 * and load-more calls all post the current myPage through AnalysisHttp with what set to 1. handler
 * turns each reply into adapter updates. Only handler advances myPage, while refresh puts it back
 * to 1, so a reply counts as the first page whenever myPage is 1 at the time it is handled.
 */
package com.example.lanyan.zhibo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.DaShangAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.RewardRecordBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class DaShangListActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    private DaShangAdapter mAdapter;
    /**
     * Page number the next request will send; it begins at 1.
     */
    int myPage = 1;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_shang_list);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        // The loading state is set before initAdapter sends the first request, so the pager shows
        // progress until handler reacts.
        myLoading();
        initAdapter();
    }

    /**
     * Shows the loading state and sets a retry action that re-sends the request for the current
     * myPage.
     */
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "" + myPage);
                analysisHttp.myPostRegMessage(map, handler, Api.REWARD_RECORD_URL, 1);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null list means the adapter starts empty.
        mAdapter = new DaShangAdapter(R.layout.item_da_shang_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        // 预加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        // 下拉刷新
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.REWARD_RECORD_URL, 1);
    }

    /***
     * 下拉刷新
     */
    private void refresh() {
        // Refreshing hides the spinner, re-enables load-more and asks for page 1 again.
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // Setting page 1 before sending makes handler replace the list rather than extend it.
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.REWARD_RECORD_URL, 1);
    }

    /***
     * 上拉加载
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        // No increment here, because handler moved myPage on after the last non-empty page.
        analysisHttp.myPostRegMessage(map, handler, Api.REWARD_RECORD_URL, 1);

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply code goes to setCode before any records are parsed, so the pager reflects
            // the server's answer even when data is missing.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    loadView.setCode(data.getCode());
                    List<RewardRecordBean> detailsBean = JSON.parseArray(data.getData(), RewardRecordBean.class);
                    // An error reply with no data: setCode above already shows the error view.
                    if (detailsBean == null) {
                        break;
                    }
                    // Example: with myPage at 2 and five records returned, they are appended,
                    // load-more is marked complete and myPage becomes 3. A zero-length reply
                    // instead calls loadMoreEnd and keeps myPage at 2.
                    if (detailsBean.size() > 0) {
                        if (myPage == 1) {
                            mAdapter.setNewData(detailsBean);
                        } else {
                            mAdapter.addData(detailsBean);
                            mAdapter.loadMoreComplete();
                        }
                        myPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    // Switches to the empty state only if the adapter is still empty after this reply.
                    if (mAdapter.getItemCount() == 0) {
                        loadView.setState(LoadingPager.STATE_EMPTY);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
