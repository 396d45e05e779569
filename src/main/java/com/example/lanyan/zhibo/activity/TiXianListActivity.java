/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. myPage
 * holds the next page to request, and the first request in initAdapter, the retry listener,
 * refresh and loadMore all send it as "page". Every reply arrives in handler case 1. A non-empty
 * page replaces the list when myPage is 1 and is appended otherwise, then myPage advances; an
 * empty page ends load-more. LoadingPager receives each reply's code and shows the empty state
 * when the adapter holds no rows.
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
import com.example.lanyan.zhibo.adapter.TiXianListAdapter;
import com.example.lanyan.zhibo.bean.CashRecordBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class TiXianListActivity extends AppCompatActivity {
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

    private AnalysisHttp analysisHttp;
    /**
     * Next page to fetch, not the last one shown. Example: the first reply with rows leaves it at
     * 2, so the next loadMore asks for page 2; an empty reply leaves it unchanged.
     */
    int myPage = 1;
    private TiXianListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_list);
        ButterKnife.bind(this);

        analysisHttp = new AnalysisHttp(this);
        // myLoading runs before initAdapter, so the loading view and its retry listener are in
        // place before the first request is sent.
        myLoading();
        initAdapter();
    }

    private void myLoading() {
        // The pager shows its loading view. The retry callback requests myPage as it stands now, not
        // page 1.
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                map.put("page", myPage + "");
                analysisHttp.myPostRegMessage(map, handler, Api.CASH_RECORD_URL, 1);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive only through setNewData or addData in the handler. Rows
        // use the item_fen_xiao_list layout.
        mAdapter = new TiXianListAdapter(R.layout.item_fen_xiao_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Passing mRecyclerView lets the adapter fire this listener when the list is scrolled to
        // its end.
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

        HashMap<String, String> map = new HashMap<>();
        map.put("page", myPage + "");
        analysisHttp.myPostRegMessage(map, handler, Api.CASH_RECORD_URL, 1);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // The swipe spinner is hidden at once, not when the reply arrives. Resetting myPage to 1
        // makes the handler replace the list instead of appending to it. Re-enabling load-more
        // undoes an earlier loadMoreEnd.
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", myPage + "");
        analysisHttp.myPostRegMessage(map, handler, Api.CASH_RECORD_URL, 1);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // Sends myPage unchanged, because the handler already advanced it after the previous
        // non-empty page.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", myPage + "");
        analysisHttp.myPostRegMessage(map, handler, Api.CASH_RECORD_URL, 1);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:/**提现记录*/
                    loadView.setCode(data.getCode());
                    List<CashRecordBean> detailsBean = JSON.parseArray(data.getData(),
                            CashRecordBean.class);
                    // An error reply with no data: setCode above already shows the error view.
                    if (detailsBean == null) {
                        break;
                    }
                    if (detailsBean.size() > 0) {
                        // myPage still holds the page just requested here, since it is incremented
                        // only below, after the rows are placed.
                        if (myPage == 1) {
                            mAdapter.setNewData(detailsBean);
                        } else {
                            mAdapter.addData(detailsBean);
                            mAdapter.loadMoreComplete();
                        }
                        // Advanced only after a non-empty page, so an empty reply keeps the same
                        // page number for the next request.
                        myPage++;
                    } else {
                        // An empty page, whether first or later, stops further load-more requests
                        // until refresh enables them again.
                        mAdapter.loadMoreEnd();
                    }
                    // The empty state is set only when the adapter holds no rows after the reply.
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
