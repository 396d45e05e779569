/*
 * Shows a paged list of records from Api.GIFT_GIVING_RECORD_URL, with pull-to-refresh, load-more
 * and a LoadingPager for the loading, error and empty states. myPage holds the next page to
 * request; every request sends it, and handler advances it only when a reply brings at least one
 * row. The first page replaces the adapter's data and later pages append to it; refresh resets
 * myPage to 1 and re-enables load-more. Every request is tagged 1, so one handler case serves the
 * first load, refresh, load-more and the pager's retry.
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
import com.example.lanyan.zhibo.adapter.SongLiAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.RewardRecordBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class SongLiListActivity extends AppCompatActivity {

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
    private SongLiAdapter mAdapter;
    /**
     * Next page to request, starting at 1; after pages 1 and 2 both return rows it is 3.
     */
    int myPage=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songli_list);
        ButterKnife.bind(this);

        analysisHttp = new AnalysisHttp(this);
        // myLoading runs before initAdapter, so the pager is already in its loading state when the
        // first request goes out.
        myLoading();
        initAdapter();
    }

    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        // A retry from the pager resends the current myPage rather than resetting it to 1.
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                map.put("page",myPage+"");
                analysisHttp.myPostRegMessage(map, handler, Api.GIFT_GIVING_RECORD_URL, 1);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SongLiAdapter(R.layout.item_songli_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);


        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        //加载更多监听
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
        map.put("page",myPage+"");
        // First load, sent with myPage still 1.
        analysisHttp.myPostRegMessage(map, handler, Api.GIFT_GIVING_RECORD_URL, 1);
    }

    /**
     * Stops the spinner, re-enables load-more and asks for page 1 again.
     */
    private void refresh() {
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page",myPage+"");
        analysisHttp.myPostRegMessage(map, handler, Api.GIFT_GIVING_RECORD_URL, 1);
    }

    /**
     * Requests myPage as it stands, which handler has already moved past the last page that
     * returned rows.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",myPage+"");
        analysisHttp.myPostRegMessage(map, handler, Api.GIFT_GIVING_RECORD_URL, 1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Runs for every reply, before the data list is examined.
                    loadView.setCode(data.getCode());

                    List<RewardRecordBean> rewardRecordBean = JSON.parseArray(data.getData(), RewardRecordBean.class);
                    // An error reply with no data: setCode above already shows the error view.
                    if (rewardRecordBean == null) {
                        break;
                    }
                    if(rewardRecordBean.size()>0){
                        // Page 1 replaces the list, so a refresh drops earlier pages; later pages
                        // are appended and then close the load-more spinner.
                        if (myPage == 1) {
                            mAdapter.setNewData(rewardRecordBean);
                        } else {
                            mAdapter.addData(rewardRecordBean);
                            mAdapter.loadMoreComplete();
                        }
                        // Advanced only when rows arrive, so an empty reply leaves myPage
                        // unchanged.
                        myPage++;
                    }else{
                        // An empty page ends load-more on the adapter; refresh turns it back on
                        // through setEnableLoadMore(true).
                        mAdapter.loadMoreEnd();
                    }
                    if(mAdapter.getItemCount()==0){
                        // The empty state is set when the adapter holds no items after this reply.
                        loadView.setState(LoadingPager.STATE_EMPTY);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
