/*
 * Learning-center list screen: onCreateView binds the views, puts the LoadingPager into loading,
 * builds the adapter and fires the first page request. Every request sends the current myPage, and
 * the Handler applies each reply and advances myPage when rows arrive. Pull-to-refresh, load-more
 * and the pager's retry button all go back through myRequest.
 */
package com.example.lanyan.zhibo.fragment.shouye;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.XueXiZxAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.LearningCenterBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学习中心：免费课程和直播课程（LEARNING_CENTER_URL，分页）。
 */
public class XueXiFrament extends Fragment {

    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.load_view)
    LoadingPager loadView;

    private View mView = null;
    private FragmentActivity activity;
    private Unbinder bind;
    Unbinder unbinder;
    private XueXiZxAdapter mAdapter;
    private AnalysisHttp analysisHttp;
    /**
     * Next page to request; it starts at 1 and rises only when a reply brings at least one row.
     */
    int myPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_xue_xi, container, false);
            bind = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        analysisHttp = new AnalysisHttp(getActivity());
        myLoading();
        myInit();
        return mView;
    }

    /**
     * Retry from the error view keeps myPage as it is, so it asks again for the page that failed.
     */
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                myRequest();
            }
        });
    }

    private void myInit() {
        myPage = 1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new XueXiZxAdapter(R.layout.item_xue_xi_zx, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Load-more reuses myRequest with the already advanced myPage; for example, after page 1
        // returned rows it asks for page 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                myRequest();
            }
        }, mRecyclerView);
        // 下拉刷新：从第一页重新请求
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away instead of waiting for the reply.
                mRefresh.setRefreshing(false);
                myPage = 1;
                // Turns load-more back on in case loadMoreEnd turned it off on an earlier last
                // page.
                mAdapter.setEnableLoadMore(true);
                myRequest();
            }
        });
        myRequest();
    }

    private void myRequest() {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as a string form field, for example "2", and the reply reaches
        // handler with what 1.
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.LEARNING_CENTER_URL, 1);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // After onDestroyView the bound views are null, so a reply that arrives late
                    // is dropped here.
                    if (loadView == null) {
                        return;
                    }
                    // Any code other than "200" puts the pager on its error view and leaves the
                    // rows as they were.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        LearningCenterBean centerBean = JSON.parseObject(data.getData(), LearningCenterBean.class);
                        // A null result counts as an empty page.
                        List<LearningCenterBean.ResultBean> list = centerBean.getResult();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 replaces the rows (also with an empty list), later pages append.
                        if (myPage == 1) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // Example: page 1 returns 10 rows, so they replace the list and myPage
                        // becomes 2; if page 2 then returns 0 rows, nothing is added, loadMoreEnd
                        // stops paging and myPage stays 2.
                        if (list.size() > 0) {
                            mAdapter.loadMoreComplete();
                            myPage++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    // This check runs after either code: with no rows at all the empty view is
                    // shown, which replaces the error view even when the code was not 200.
                    if (mAdapter.getItemCount() == 0) {
                        loadView.setState(LoadingPager.STATE_EMPTY);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is set on every first inflate, so mView is always cleared here and the next
        // onCreateView inflates afresh.
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }
}
