/*
 * Shows paged search results for the term passed in the "title" extra. mySearch posts the term and
 * the current page, and the handler's case 1 fills or extends the adapter and advances myPage. The
 * page number is therefore shared state between the request side and the reply side. Three
 * triggers call mySearch: the first load at the end of initAdapter, load-more near the list end,
 * and pull-to-refresh after it resets myPage to 1. LoadingPager shows the loading state, then
 * receives the server code, and shows the empty state when no rows are held.
 */
package com.example.lanyan.zhibo.activity;

import android.annotation.SuppressLint;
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
import com.example.lanyan.zhibo.adapter.SearchAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.IndexSearchBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果：extra "title" 为搜索词，分页请求 INDEX_SEARCH_URL。
 */
public class SearchListActivity extends AppCompatActivity {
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
    private SearchAdapter mAdapter;
    /**
     * The next page to request. It starts at 1, grows only after a non-empty page, and is reset to
     * 1 on refresh.
     */
    int myPage = 1;
    /**
     * Stays empty when the extra is absent; the title then falls back to the default text and an
     * empty term is sent.
     */
    private String myTitle = "";
    private AnalysisHttp analysisHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        if (getIntent().getStringExtra("title") != null) {
            myTitle = getIntent().getStringExtra("title");
        }
        titleTv.setText(myTitle.isEmpty() ? "搜索结果" : myTitle);
        // myLoading runs before initAdapter, whose last step fires the first request, so the
        // loading state is already showing when the request starts.
        myLoading();
        initAdapter();
    }

    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                // Retry reuses the current myPage, so a failed later page is requested again
                // rather than restarting from page 1.
                loadView.setState(LoadingPager.STATE_LOADING);
                mySearch();
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first reply's setNewData fills it.
        mAdapter = new SearchAdapter(R.layout.item_search_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        // 预加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mySearch();
            }
        }, mRecyclerView);
        // 下拉刷新：从第一页重新搜索
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is hidden at once, so no refresh progress shows while the
                // request runs.
                mRefresh.setRefreshing(false);
                myPage = 1;
                mAdapter.setEnableLoadMore(true);
                mySearch();
            }
        });
        mySearch();
    }

    private void mySearch() {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", myTitle);
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.INDEX_SEARCH_URL, 1);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Parsed before the switch, so every message is expected to carry a JSON string in
            // obj.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        List<IndexSearchBean> list = JSON.parseArray(data.getData(), IndexSearchBean.class);
                        // Page 1 replaces the rows (also with an empty list), later pages append.
                        if (myPage == 1) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // Example: page 1 returns 10 rows, so myPage becomes 2. The next load-more
                        // asks for page 2; if that returns 0 rows, loadMoreEnd stops further
                        // requests and myPage stays 2.
                        if (list.size() > 0) {
                            mAdapter.loadMoreComplete();
                            myPage++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    // Checked after any reply, including non-200 ones, so a failed first load with
                    // no rows held switches to the empty state.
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
