/*
 * Shows a paged list of DistributeRebeatBean rows from Api.DISTRIBUTE_REBEAT_URL, with
 * pull-to-refresh and load-more on scroll. Each request posts a "page" field through AnalysisHttp
 * with reply tag 1, and all replies reach one handler. That handler uses myPage to decide whether
 * to replace or append rows. myPage is the only paging state: refresh sets it to 1, and only a
 * non-empty reply moves it on. The LoadingPager covers the list while loading and shows the retry
 * and empty states.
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
import com.example.lanyan.zhibo.adapter.FenXiaoAdapter;
import com.example.lanyan.zhibo.bean.DistributeRebeatBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

/**
 * 分销列表
 */
public class FenXiaoListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;

    private FenXiaoAdapter mAdapter;
    private AnalysisHttp analysisHttp;
    /**
     * Number of the next page to request, starting at 1. A request never changes it; only a
     * non-empty reply does, so after an empty or failed page, load-more asks for the same number
     * again.
     */
    int myPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_xiao_list);
        ButterKnife.bind(this);

        // Runs before analysisHttp exists. This works only because the retry listener reads
        // analysisHttp later, when retry is tapped.
        myLoading();

        analysisHttp = new AnalysisHttp(this);

        // Must come after the AnalysisHttp construction, because initAdapter ends by sending the
        // first page request.
        initAdapter();
    }

    private void myLoading() {
        // 开始访问接口的时候展示的是加载中的界面
        loadView.setState(LoadingPager.STATE_LOADING);
        // 设置重新加载的监听方法
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);


                HashMap<String, String> map = new HashMap<>();
                map.put("page",""+myPage);
                // Retries with the current myPage, which is still 1 if the first page never
                // loaded.
                analysisHttp.myPostRegMessage(map,handler, Api.DISTRIBUTE_REBEAT_URL,1);
            }
        });
    }
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first reply fills it through setNewData.
        mAdapter = new FenXiaoAdapter(R.layout.item_fen_xiao_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // First load: myPage is still 1 here, so the reply replaces the empty adapter data.
        HashMap<String, String> map = new HashMap<>();
        map.put("page",""+myPage);
        analysisHttp.myPostRegMessage(map,handler, Api.DISTRIBUTE_REBEAT_URL,1);
    }
    /**
     * Stops the swipe spinner, turns load-more back on, which loadMoreEnd may have closed, and
     * asks for page 1 again.
     */
    private void refresh() {
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page",""+myPage);
        analysisHttp.myPostRegMessage(map,handler, Api.DISTRIBUTE_REBEAT_URL,1);
    }
    /**
     * The adapter calls this when the list reaches its end. It asks for myPage, which the last
     * non-empty reply has already moved to the next page number.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",""+myPage);
        analysisHttp.myPostRegMessage(map,handler, Api.DISTRIBUTE_REBEAT_URL,1);
    }





    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the raw JSON reply string, and msg.what is the tag passed as the last
            // argument of myPostRegMessage.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    loadView.setCode(data.getCode());
                    List<DistributeRebeatBean> detailsBean = JSON.parseArray(data.getData(), DistributeRebeatBean.class);
                    // An error reply with no data: setCode above already shows the error view.
                    if (detailsBean == null) {
                        break;
                    }
                    // Example: page 1 brings 10 rows, so setNewData shows them and myPage becomes
                    // 2. Load-more then asks for page 2; if it is empty, loadMoreEnd closes the
                    // footer and myPage stays 2.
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

                    // The empty state is used only when no rows have been loaded at all.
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
