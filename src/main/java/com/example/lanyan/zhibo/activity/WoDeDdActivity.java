/*
 * Shows the user's orders in pages. onCreate binds the views and puts the loading pager into its
 * loading state. It then builds the adapter, which sends the page 1 request. Every order request
 * posts its reply to the shared handler with what 1. The handler replaces the list for page 1,
 * appends for later pages and advances myPage, so between replies myPage names the next page to
 * ask for. Load-more, the pager's retry and a returning evaluation screen all feed that same
 * handler, and tapping an order opens the evaluation screen with the order's id.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.example.lanyan.zhibo.adapter.WoDeDdAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.MyOrderBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

/**
 * 我的订单
 */

public class WoDeDdActivity extends AppCompatActivity {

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

    private WoDeDdAdapter mAdapter;
    private AnalysisHttp analysisHttp;
    /**
     * Next page to request. It starts at 1 and is reset to 1 before each fresh reload. It moves
     * forward only after a non-empty page arrives, so an empty reply or a reply whose code is not
     * "200" leaves it unchanged.
     */
    int myPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_dd);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        myLoading();
        initAdapter();
    }

    /**
     * The pager starts in the loading state. Its refresh callback goes back to page 1 and sends the
     * first-page request again.
     */
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                myPage = 1;
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "" + myPage);
                analysisHttp.myPostRegMessage(map, handler, Api.MY_ORDER_URL, 1);
            }
        });
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, the
     * main thread, and can touch views directly. Every reply is parsed as a GeneralEntity before
     * what is checked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // The reply code goes to the pager first, whatever its value; only code "200"
                    // goes on to touch the list.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        List<MyOrderBean> detailsBean = JSON.parseArray(data.getData(), MyOrderBean.class);
                        if (detailsBean.size() > 0) {
                            // Example: a first reply with 10 orders replaces the list and sets
                            // myPage to 2. A load-more then asks for page 2, and its 5 orders are
                            // appended, making myPage 3.
                            if (myPage == 1) {
                                mAdapter.setNewData(detailsBean);
                            } else {
                                mAdapter.addData(detailsBean);
                                mAdapter.loadMoreComplete();
                            }
                            myPage++;
                        } else {
                            // An empty page ends load-more. On page 1 the list then stays empty
                            // and the check below switches the pager to the empty state.
                            mAdapter.loadMoreEnd();
                        }
                        // This runs after the data has been applied, so the empty state shows only when no
                        // orders are held at all.
                        if (mAdapter.getItemCount() == 0) {
                            loadView.setState(LoadingPager.STATE_EMPTY);
                        }
                    }
                    break;
            }
        }
    };

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first reply fills it through setNewData.
        mAdapter = new WoDeDdAdapter(R.layout.item_wo_de_dd, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Tied to mRecyclerView; reaching the end of the list calls loadMore with the current
        // myPage.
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
        // Sent only after mAdapter exists, since the handler's reply writes to it.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_ORDER_URL, 1);

        // Tapping an order opens the evaluation screen with that order's id; onActivityResult
        // reloads the list when it comes back.
        mAdapter.setItemOnClickInterface(new WoDeDdAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(String id, int position) {
                Intent intent = new Intent();
                intent.setClass(WoDeDdActivity.this, QuPingJiaActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, Api.EVALUATE_CODE);
            }
        });
    }

    /**
     * Only stops the swipe spinner and turns load-more back on. It sends no request and leaves
     * myPage as it is.
     */
    private void refresh() {
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
    }


    /**
     * Asks for myPage, which the handler has already advanced past the last page it received.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_ORDER_URL, 1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, so the list reloads from page 1 whenever the returning
        // screen sets Api.EVALUATE_CODE as its result; the page 1 reply then replaces the list.
        if (resultCode == Api.EVALUATE_CODE) {
            //评价完成了刷新列表
            myPage = 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + myPage);
            analysisHttp.myPostRegMessage(map, handler, Api.MY_ORDER_URL, 1);
        }
    }
}
