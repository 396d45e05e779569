/*
 * Lists the user's fans in pages fetched from MY_FANS_URL, with pull-to-refresh and load-more at
 * the end of the list. myPage holds the next page to request: every request sends it, each
 * non-empty reply advances it, and refresh resets it to 1. Replies return to the handler with what
 * code 1. When myPage is 1 the reply replaces the adapter data, and later pages are appended. The
 * LoadingPager shows a loading state until a reply hands it the response code, and its retry
 * listener resends the current page.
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
import com.example.lanyan.zhibo.adapter.FenSiAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.MyFansBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class FenSiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_view)
    LoadingPager loadView;

    private AnalysisHttp analysisHttp;
    /**
     * Next page to request, starting at 1; only the handler increments it.
     */
    int myPage = 1;
    private FenSiAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_si);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        // Puts the pager into the loading state before initAdapter sends the first request.
        myLoading();
        initAdapter();
    }

    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "" + myPage);
                // Sends myPage as it stands, so after a failed first page this asks for page 1
                // again.
                analysisHttp.myPostRegMessage(map, handler, Api.MY_FANS_URL, 1);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first reply fills it through setNewData.
        mAdapter = new FenSiAdapter(R.layout.item_fen_si_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);

        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));

        // Fires loadMore when the list reaches its end, until loadMoreEnd switches it off.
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

        //sever
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_FANS_URL, 1);

    }

    /**
     * Pull-to-refresh hides the spinner, re-enables load-more and asks for page 1 again.
     */
    private void refresh() {
        //当下啦刷新的时候视图就会消失
        mRefresh.setRefreshing(false);
        //刷新，设置适配器的可用性
        mAdapter.setEnableLoadMore(true);
        // Resetting to 1 makes the handler replace the list instead of appending.
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_FANS_URL, 1);
    }

    /**
     * Does not advance myPage; the handler advances it only after a non-empty reply, so a failed
     * page is requested again with the same number.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_FANS_URL, 1);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // The pager receives the code of every reply, whatever page it belongs to.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        List<MyFansBean> detailsBean = JSON.parseArray(data.getData(), MyFansBean.class);
                        if (detailsBean.size() > 0) {
                            // Example: page 1 with items sets the data and myPage becomes 2.
                            // Load-more then requests page 2, those items are appended, and myPage
                            // becomes 3.
                            if (myPage == 1) {
                                mAdapter.setNewData(detailsBean);
                            } else {
                                mAdapter.addData(detailsBean);
                                mAdapter.loadMoreComplete();
                            }
                            myPage++;
                        } else {
                            // An empty page ends load-more and leaves myPage unchanged; refresh
                            // turns load-more back on.
                            mAdapter.loadMoreEnd();
                        }
                        // Nothing loaded at all switches the pager to the empty state.
                        if (mAdapter.getItemCount() == 0) {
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


}
