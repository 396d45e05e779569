/*
 * Shows a paged list of records fetched from ONLINE_RECORD_URL, with pull-to-refresh and
 * scroll-triggered loading of further pages. Every request goes through AnalysisHttp with what set
 * to 1 and is answered in handler. handler parses the JSON, fills or extends the adapter, and
 * advances myPage. myPage is the state shared by the first load, refresh, load-more and the
 * loading pager's retry: each sends its current value, and only handler moves it forward. A back
 * tap closes the screen.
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
import com.example.lanyan.zhibo.adapter.ChongZhiAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.OnlineRecordBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class ChongZhiListActivity extends AppCompatActivity {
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
    private ChongZhiAdapter mAdapter;
    /**
     * Next page to request, starting at 1. handler increments it after each non-empty reply, and
     * refresh resets it to 1.
     */
    int myPage = 1;
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_list);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        // myLoading runs first so the pager is already loading when initAdapter sends the first
        // request.
        myLoading();
        initAdapter();
    }
    /**
     * Puts the loading pager in its loading state and sets its retry action, which asks again for the
     * current myPage.
     */
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "" + myPage);
                // Retry re-sends the current myPage, so after a failed load of page 3 it asks for
                // page 3 again.
                analysisHttp.myPostRegMessage(map, handler, Api.ONLINE_RECORD_URL, 1);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items; the first reply fills it through setNewData.
        mAdapter = new ChongZhiAdapter(R.layout.item_chong_zhi_list, null);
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
        // First request, always for page 1 because myPage has not moved yet.
        analysisHttp.myPostRegMessage(map, handler, Api.ONLINE_RECORD_URL, 1);
    }

    /***
     * 下拉刷新
     */
    private void refresh() {
        // Pull-to-refresh stops the spinner, turns load-more back on and asks for page 1 again.
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // Resetting before the request makes handler treat the reply as page 1 and replace the
        // list instead of appending to it.
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.ONLINE_RECORD_URL, 1);
    }

    /***
     * 上拉加载
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        // Sends myPage unchanged, since handler already advanced it after the previous page
        // arrived.
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.ONLINE_RECORD_URL, 1);
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Parsed before the switch for every message, and its code drives the pager's state
            // through setCode.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    loadView.setCode(data.getCode());
                    List<OnlineRecordBean> recordBeans = JSON.parseArray(data.getData(), OnlineRecordBean.class);
                    // An error reply with no data: setCode above already shows the error view.
                    if (recordBeans == null) {
                        break;
                    }
                    // Example: myPage is 1 and ten records arrive, so they replace the list and
                    // myPage becomes 2. A later load-more then sends page 2 and appends its
                    // records. An empty page leaves myPage as it is and tells the adapter there is
                    // nothing more to load.
                    if (recordBeans.size() > 0) {
                        if (myPage == 1) {
                            mAdapter.setNewData(recordBeans);
                        } else {
                            mAdapter.addData(recordBeans);
                            mAdapter.loadMoreComplete();
                        }
                        myPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    // The empty state is set only when nothing at all has loaded, not when a later page
                    // comes back empty.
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
