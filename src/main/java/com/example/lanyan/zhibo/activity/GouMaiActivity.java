/*
 * Shows the user's purchase orders from Api.ORDER_MY_URL as a paged list with pull-to-refresh and
 * load-more. One handler takes every page reply (tag 1). On opening, the screen also posts type
 * "1" to Api.READ_SAVE_URL. myPage holds the next page number: refresh sets it to 1, and only a
 * "200" reply with rows moves it on. The LoadingPager shows the loading, retry and empty states
 * over the list.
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
import com.example.lanyan.zhibo.adapter.GouMaiAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.OrderMyBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

/**
 * 购买
 */
public class GouMaiActivity extends AppCompatActivity {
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

    private GouMaiAdapter mAdapter;
    private AnalysisHttp analysisHttp;
    /**
     * Next page to request. A "200" reply with rows adds one to it; an empty or failed reply
     * leaves it as is, so load-more asks for the same page again.
     */
    int myPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gou_mai);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);

        // 加载界面
        myLoading();
        // analysisHttp is created above because initAdapter sends both opening requests.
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
                // Retry reuses myPage, which is still 1 if the first page never loaded.
                analysisHttp.myPostRegMessage(map,handler, Api.ORDER_MY_URL,1);
            }
        });
    }
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GouMaiAdapter(R.layout.item_gou_mai_list, null);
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

        // 修改未读消息为已读
        HashMap<String, String> mapReadSave = new HashMap<>();
        mapReadSave.put("type","1");
        // Tagged 2, which no case of the handler takes, so this reply is parsed and then dropped.
        analysisHttp.myPostRegMessage(mapReadSave,handler, Api.READ_SAVE_URL,2);

        HashMap<String, String> map = new HashMap<>();
        map.put("page",""+myPage);
        // myPage is 1 here, so the reply goes through setNewData.
        analysisHttp.myPostRegMessage(map,handler, Api.ORDER_MY_URL,1);

    }
    /**
     * Stops the spinner, re-enables load-more, which loadMoreEnd may have closed, and asks for
     * page 1 again.
     */
    private void refresh() {
        // The swipe spinner stops at once, not when the reply arrives.
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page",""+myPage);
        analysisHttp.myPostRegMessage(map,handler, Api.ORDER_MY_URL,1);
    }
    /**
     * The adapter calls this when the list reaches its end. It asks for myPage, already one past
     * the last page that returned rows.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",""+myPage);
        analysisHttp.myPostRegMessage(map,handler, Api.ORDER_MY_URL,1);
    }



    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply is the JSON string in msg.obj, and msg.what is the tag passed to
            // myPostRegMessage.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Every code reaches the loading view, whether or not the list is then
                    // updated.
                    loadView.setCode(data.getCode());
                    // Only a "200" response parses the list. Other codes reach loadView, and the
                    // list and myPage stay unchanged; a later page also fails its footer.
                    if (data.getCode().equals("200")){
                        List<OrderMyBean> detailsBean = JSON.parseArray(data.getData(), OrderMyBean.class);
                        // Example: with 3 rows shown and myPage 2, a page of 5 rows is appended,
                        // the footer is finished and myPage becomes 3. An empty page 3 calls
                        // loadMoreEnd instead.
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
                    }else if (myPage > 1) {
                        // A later page that failed: the footer says so and a tap asks for it again.
                        mAdapter.loadMoreFail();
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
