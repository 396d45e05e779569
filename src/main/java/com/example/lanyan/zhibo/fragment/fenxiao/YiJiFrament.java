/*
 * Shows a paged list of DistributeFriendsBean rows fetched from Api.DISTRIBUTE_FRIENDS_URL with
 * type "1". onCreateView binds the views, wires the loading view and sets up the list. initAdapter
 * then asks for page 1. Refresh, load-more and the loading view's retry all post requests through
 * AnalysisHttp with request code 1. Replies come back to handler, which fills or extends the
 * adapter and advances myPage. myPage is the state these paths share.
 */
package com.example.lanyan.zhibo.fragment.fenxiao;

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
import com.example.lanyan.zhibo.adapter.YiJiAdapter;
import com.example.lanyan.zhibo.bean.DistributeFriendsBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class YiJiFrament extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private YiJiAdapter mAdapter;
    private Unbinder bind;
    Unbinder unbinder;
    private FragmentActivity activity;
    /**
     * Inflated only while null. onDestroyView clears it when bind is set, so a later onCreateView
     * inflates again.
     */
    private View mView = null;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    /**
     * Page the next request asks for. At 1 the reply replaces the list, and above 1 it is
     * appended. It is raised only by a reply that carries rows.
     */
    int myPage = 1;
    private AnalysisHttp analysisHttp;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView==null){
            activity = getActivity();
            // 使用 ButterKnife 注入 View
            mView = inflater.inflate(R.layout.fragment_yiji, container, false);
            bind  = ButterKnife.bind(activity);
        }
        // Runs on every onCreateView, so the bound fields match the view returned below.
        unbinder = ButterKnife.bind(this, mView);
        analysisHttp = new AnalysisHttp(getActivity());
        // Puts the loading view into its loading state and sets its retry before the first request
        // goes out in initAdapter.
        myLoading();
        initAdapter();
        return mView;
    }

    /**
     * The retry sends the same request as loadMore, with the loading state shown again first.
     */
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                // Retry asks for the current myPage, so a retry after some pages have loaded asks
                // for the next page.
                map.put("page",myPage+"");
                map.put("type","1");
                analysisHttp.myPostRegMessage(map,handler, Api.DISTRIBUTE_FRIENDS_URL,1);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; the first non-empty reply fills it with setNewData.
        mAdapter = new YiJiAdapter(R.layout.item_yi_ji_hy,null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The adapter calls this for more rows. It sends myPage, which already points one past the
        // last page that returned rows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },mRecyclerView);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // First load. A view made again has a new, empty adapter, so myPage starts again at 1
        // and the reply replaces the adapter data.
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page",myPage+"");
        map.put("type","1");
        analysisHttp.myPostRegMessage(map,handler, Api.DISTRIBUTE_FRIENDS_URL,1);
    }

    /**
     * Handles every reply with msg.what 1, which is the request code passed to myPostRegMessage;
     * msg.obj holds the reply text. Example: page 1 returns 8 rows, so they replace the list and
     * myPage becomes 2. Page 2 returns 3 rows, which are appended; loadMoreComplete is called and
     * myPage becomes 3. Page 3 returns none, so loadMoreEnd is called and myPage stays 3.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Stops when the reply comes after the view was released, since unbinding has
                    // set loadView to null.
                    if (getActivity()==null||loadView==null) return;
                    // The reply code sets the loading view's state before the list is read.
                    loadView.setCode(data.getCode());
                    List<DistributeFriendsBean> detailsBean = JSON.parseArray(data.getData(),DistributeFriendsBean.class);
                    // An error reply has no list; setCode has already shown the error view.
                    if (detailsBean == null) return;
                    if (detailsBean.size()>0){
                        if (myPage==1){
                            mAdapter.setNewData(detailsBean);
                        }else {
                            mAdapter.addData(detailsBean);
                            mAdapter.loadMoreComplete();
                        }
                        myPage++;
                    }else {
                        // An empty page ends load-more and keeps myPage, so a retry asks for the
                        // same page.
                        mAdapter.loadMoreEnd();
                    }
                    // If the list is still empty after this reply, switch the loading view to
                    // the empty state.
                    if (mAdapter.getItemCount()==0){
                        loadView.setState(LoadingPager.STATE_EMPTY);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hides the spinner, turns load-more back on after loadMoreEnd and asks for page 1 again.
     */
    private void refresh() {
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page",myPage+"");
        map.put("type","1");
        analysisHttp.myPostRegMessage(map,handler, Api.DISTRIBUTE_FRIENDS_URL,1);
    }

    /**
     * Asks for myPage with type "1"; handler appends the rows because myPage is above 1 here.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",myPage+"");
        map.put("type","1");
        analysisHttp.myPostRegMessage(map,handler, Api.DISTRIBUTE_FRIENDS_URL,1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached view and the activity binding so the next onCreateView starts afresh.
        // unbinder is released every time.
        if (bind!=null){
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }
}
