/*
 * Shows the user's works as a paged list. onCreate puts the loading pager into its loading state
 * and sets up the list, which sends the first request for page 1. Every request goes to the same
 * works endpoint with what 1 and carries the current myPage: the first load, the loading pager's
 * retry, pull-to-refresh and load-more. All replies arrive in handler, which is the only place
 * myPage moves forward, so each reply is read against whatever myPage holds when it arrives.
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
import com.example.lanyan.zhibo.adapter.ZuoPinAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.MyWorksBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

/**
 * 作品
 */
public class ZuoPinActivity extends AppCompatActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.load_view)
    LoadingPager loadView;

    private ZuoPinAdapter mAdapter;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;

    private AnalysisHttp analysisHttp;
    /**
     * Next page to request, starting at 1. handleMessage increments it after each non-empty page
     * and refresh sets it back to 1, so it also tells the handler whether a reply replaces or
     * extends the list.
     */
    int myPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuo_pin);
        ButterKnife.bind(this);
        // Created before myLoading and initAdapter because both send requests through it; the
        // trailing 1 in each request is the what that handleMessage switches on.
        analysisHttp = new AnalysisHttp(this);
        myLoading();
        initAdapter();
    }

    /**
     * 加载
     */
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        // Retry hook of the loading pager: it switches back to the loading state and re-sends the
        // request for whatever myPage currently holds.
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "" + myPage);
                analysisHttp.myPostRegMessage(map, handler, Api.MY_WORKS_URL, 1);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; rows arrive through setNewData or addData in the handler.
        mAdapter = new ZuoPinAdapter(R.layout.item_zuo_pin_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Load-more reuses myPage as the handler left it, which already points one past the last
        // page received.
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
        // Initial request; myPage is still 1 here, so the reply goes through setNewData.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_WORKS_URL, 1);
    }

    /**
     * Swipe-to-refresh hides the spinner, re-enables load-more and asks for page 1 again.
     */
    private void refresh() {
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_WORKS_URL, 1);
    }

    /**
     * Does not change myPage itself: the handler bumped it when the previous page arrived, e.g.
     * after page 1 loaded it is 2.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_WORKS_URL, 1);
    }

    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply is parsed before the switch, so obj is read as a JSON string whatever what
            // is.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // The server code is passed to the loading pager whether or not it is 200.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        List<MyWorksBean> detailsBean = JSON.parseArray(data.getData(), MyWorksBean.class);
                        // A non-empty page is shown and moves myPage on. For example, page 1 with
                        // 10 items replaces the list and sets myPage to 2; page 2 with items is
                        // appended, the footer is reset and myPage becomes 3.
                        if (detailsBean.size()>0){
                            if (myPage==1){
                                mAdapter.setNewData(detailsBean);
                            }else {
                                mAdapter.addData(detailsBean);
                                mAdapter.loadMoreComplete();
                            }
                            myPage++;
                        }else {
                            // An empty page ends paging and leaves myPage unchanged; refresh
                            // re-enables load-more and starts again from page 1.
                            mAdapter.loadMoreEnd();
                        }
                        //适配器长度等于0时切换加载状态
                        if (mAdapter.getItemCount()==0){
                            loadView.setState(LoadingPager.STATE_EMPTY);
                        }
                    } else if (myPage > 1) {
                        // A later page that failed: the footer says so and a tap asks for it again.
                        mAdapter.loadMoreFail();
                    }
                    break;
            }
        }
    };

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
