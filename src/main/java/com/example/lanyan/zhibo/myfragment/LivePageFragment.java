/*
 * Shows the paged live list under a header of banners and a hot-course grid, all from
 * Api.LIVE_INDEX_URL requested through AnalysisHttp with a "page" parameter and handler as the
 * reply target. myPage is the state the requests share: it is reset to 1 when the view is built
 * and on pull-to-refresh, sent with every request, and raised by one after each page that has live
 * items. A first page replaces the list and rebuilds the header, later pages are appended, an
 * empty page ends load-more, and a failed later page marks load-more as failed.
 */
package com.example.lanyan.zhibo.myfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.SearchActivity;
import com.example.lanyan.zhibo.activity.WebViewActivity;
import com.example.lanyan.zhibo.adapter.LiveAdapter;
import com.example.lanyan.zhibo.adapter.LiveTitleAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.LiveIndexBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.privelia.banner.BannerAdapter;
import com.privelia.banner.BannerView;

import java.util.HashMap;

/**
 * 直播的页面
 */
public class LivePageFragment extends Fragment {

    /**
     * Filled by the generated binding in onCreateView and set to null on unbind, which handler
     * checks through loadView.
     */
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    /**
     * 回调Activity
     **/
    private FragmentActivity activity;
    /**
     * 使用ButterKnife框架
     **/
    private Unbinder bind;
    /**
     * 存储缓存页面
     **/
    private View mView = null;
    /**
     * 直播列表适配器
     **/
    private LiveAdapter mAdapter;
    /**
     * 分页页数
     **/
    int myPage = 1;
    /**
     * 网络请求类
     */
    private AnalysisHttp analysisHttp;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_live_page, container, false);
            bind = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        // A new AnalysisHttp is made for each view, and handler is passed with every request so
        // replies land in handleMessage.
        analysisHttp = new AnalysisHttp(getActivity());
        // myLoading comes before initAdapter, which sends the first request, so the pager is
        // already loading by then.
        myLoading();
        //初始化Adpter，设置刷新缓冲
        initAdapter();
        return mView;
    }

    /**
     * 加载页面初始化
     **/
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                //重新刷新数据
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> hashMap = new HashMap<>();
                // The retry asks again for the current myPage, e.g. page 1 after a failed first
                // load, or page 3 after two pages had loaded.
                hashMap.put("page", "" + myPage);
                analysisHttp.myPostRegMessage(hashMap, handler, Api.LIVE_INDEX_URL, 1);
            }
        });
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // A rebuilt view has a new adapter, so it starts again from the first page.
        myPage = 1;
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty; page-1 replies fill it with setNewData and later pages append to it.
        mAdapter = new LiveAdapter(R.layout.item_live_all_view, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);

        //上拉加载更多的监听事件
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        //更新数据的监听事件
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // First request of this view, for page 1, sent after the adapter and both listeners are in
        // place.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(hashMap, handler, Api.LIVE_INDEX_URL, 1);
    }

    /**
     * 给RecycleView加一个头
     */
    private void addTitleHeadView(LiveIndexBean detailsBean) {
        View headView = getLayoutInflater().inflate(R.layout.item_live_title_view, (ViewGroup) mRecyclerView.getParent(), false);
        BannerView bannerView = (BannerView) headView.findViewById(R.id.banner_view);
        // Without banners no header is added at all, so the hot-course grid is hidden as well.
        if (detailsBean.getBanner().size() > 0) {
            bannerView.setAdapter(new BannerAdapter<LiveIndexBean.BannerBean>(detailsBean.getBanner()) {
                /*Banner广告图片加载*/
                @Override
                public void bindImage(ImageView imageView, LiveIndexBean.BannerBean item) {
                    Glide.with(getActivity())
                            .load(item.getImg())
                            .placeholder(R.mipmap.ic_banner_error)//占位图
                            .error(R.mipmap.ic_banner_error)//异常照片
                            .into(imageView);
                }

                @Override
                public void bindTitle(TextView titleText, LiveIndexBean.BannerBean item) {
                }

                /**
                 * 点击事件
                 * @param position
                 * @param item
                 */
                @Override
                public void onItemClicked(int position, LiveIndexBean.BannerBean item) {
                    if (!"".equals(item.getLink())) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", item.getLink());
                        intent.putExtra("title", "详情");
                        startActivity(intent);
                    }
                }
            });

            RecyclerView reMenRecycler = (RecyclerView) headView.findViewById(R.id.tool_recyclerView);
            reMenRecycler.setLayoutManager(new LinearLayoutManager(activity));
            // Hot courses come from the same reply as the banners and the live list.
            LiveTitleAdapter titleAdapter = new LiveTitleAdapter(R.layout.item_all_live_cheng, detailsBean.getHot_curriculum());
            titleAdapter.openLoadAnimation(new CustomAnimation());
            // The staggered manager set right after replaces this linear one, so the hot courses
            // show in two columns.
            reMenRecycler.setAdapter(titleAdapter);
            //嵌套网格
            reMenRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mAdapter.addHeaderView(headView);
        }
    }

    /**
     * 刷新事件
     */
    private void refresh() {
        // Back to the first page so the reply replaces the list instead of being appended.
        myPage = 1;
        // The spinner is hidden as soon as the request goes out, not when the reply comes.
        mRefresh.setRefreshing(false);
        //重新开启加载更多
        mAdapter.setEnableLoadMore(true);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(hashMap, handler, Api.LIVE_INDEX_URL, 1);
    }

    /**
     * 加载更多的刷新事件
     */
    private void loadMore() {
        // myPage already points past the last loaded page, since handler raised it after that
        // reply: after page 1 it is 2.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(hashMap, handler, Api.LIVE_INDEX_URL, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                Intent intent = new Intent();
                intent.putExtra("type", "2");
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply came after onDestroyView unbound the views.
            if (loadView == null) {
                return;
            }

            // Every message is parsed as GeneralEntity before what is checked, and its code goes
            // to the loading pager whatever the page.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);

            loadView.setCode(data.getCode());
            switch (msg.what) {
                case 1:
                    // On a first page whose code is not "200" only the pager's code changes; the
                    // list is left as it was.
                    if (data.getCode().equals("200")) {
                        LiveIndexBean detailsBean = JSON.parseObject(data.getData(), LiveIndexBean.class);
                        // An empty live list ends paging without touching the data: after a
                        // refresh that returns none, the items already shown stay.
                        if (detailsBean.getLive().size() > 0) {
                            // Page 1 replaces the data and rebuilds the header; removing headers
                            // first keeps only one after repeated refreshes.
                            if (myPage == 1) {
                                mAdapter.removeAllHeaderView();
                                addTitleHeadView(detailsBean);
                                mAdapter.setNewData(detailsBean.getLive());
                                myPage++;
                            } else {
                                // Later pages are appended, e.g. page 2's items go after page 1's
                                // and myPage becomes 3.
                                mAdapter.addData(detailsBean.getLive());
                                myPage++;
                            }
                            //完成本次刷新
                            mAdapter.loadMoreComplete();
                        } else {
                            //停止加载更多
                            mAdapter.loadMoreEnd();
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
