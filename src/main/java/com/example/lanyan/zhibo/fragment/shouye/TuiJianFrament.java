/*
 * Shows the recommended tab: a paged two-column course grid topped by a banner carousel, a
 * horizontal row of popular courses and a card for the first live entry. onCreateView inflates the
 * layout once, binds the views on each call and calls initAdapter. initAdapter builds the grid,
 * wires refresh and load-more, and asks for page 1. myLogin sends the current myPage through
 * AnalysisHttp with what code 1, and handler handles that code. A page-1 reply replaces the data
 * and rebuilds all headers, later pages are appended, and an empty course list ends paging.
 */
package com.example.lanyan.zhibo.fragment.shouye;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.WebViewActivity;
import com.example.lanyan.zhibo.adapter.ReMenAdapter;
import com.example.lanyan.zhibo.adapter.TuiJianAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.IndexBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.myview.MyCarousel.BannerViewPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuiJianFrament extends Fragment {

    private View mView = null;
    private FragmentActivity activity;
    private Unbinder bind;
    /**
     * Body of the latest "200" reply. The header builders and the banner and live click listeners
     * read it, so a later page's reply changes what a tap opens.
     */
    private IndexBean tuiJianData;
    private AnalysisHttp analysisHttp;

    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    private TuiJianAdapter mAdapter;

    Unbinder unbinder;

    /**
     * Page to request next. At 1 the next reply replaces the list and its headers, and each
     * non-empty reply adds one. Example: after pages 1 and 2 have loaded, myPage is 3, and
     * load-more asks for page=3.
     */
    int myPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            activity=getActivity();
            // 首先判断一下缓存的view是否为空
            mView = inflater.inflate(R.layout.fragment_tui_jian, container, false);
            bind = ButterKnife.bind(activity);
        }
        // This bind runs on every call because onDestroyView unbinds each time and leaves the view
        // fields null.
        unbinder = ButterKnife.bind(this, mView);
        // myLogin sends its requests through this object, so it must exist before initAdapter
        // sends the first request.
        analysisHttp = new AnalysisHttp(getActivity());
        //显示等待界面
        myLoading();
        //初始化各种控件
        initAdapter();
        return mView;
    }

    //显示等待界面
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                myLogin();
            }
        });
    }

    private void initAdapter() {
        // A rebuilt view has a new adapter, so it starts again from the first page.
        myPage = 1;
        //设置刷新颜色
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置适配器
        mAdapter = new TuiJianAdapter(R.layout.item_all_ke_cheng, null);
        //添加动画
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        // The staggered two-column grid replaces the linear manager set earlier and is the one the
        // list uses. The item decoration is added once per view build.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
        //设置加载监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },mRecyclerView);
        //设置刷新监听
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //获取数据
        myLogin();
    }

    private void addTitleHeadView(){
        // The header is inflated even when there are no banners, but it is added to the adapter
        // only when there is at least one.
        View headView = getLayoutInflater().inflate(R.layout.item_title_view, (ViewGroup) mRecyclerView.getParent(), false);
        BannerViewPager myBanner = headView.findViewById(R.id.banner);
        if (tuiJianData.getBanner().size()>0){
            List<String> urlList = new ArrayList<>();
            for (IndexBean.BannerBean bannerBean : tuiJianData.getBanner()) {
                urlList.add(bannerBean.getImg());
            }
            // The carousel gets only the image URLs, in banner order. A click maps back to its
            // link by position in tuiJianData.getBanner().
            myBanner.initBanner(urlList, true)
                    .addPageMargin(-13, 15)
                    .addPointMargin(6)//小圆
                    .addStartTimer(8)
                    .addPointBottom(7)
                    .addRoundCorners(20)
                    .finishConfig()
                    .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                @Override
                public void onBannerClick(int position) {
                    // An empty link makes a tap do nothing. Any other link opens WebViewActivity
                    // with that url and a fixed title.
                    if (!"".equals(tuiJianData.getBanner().get(position).getLink())){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebViewActivity.class);
                        intent.putExtra("url",tuiJianData.getBanner().get(position).getLink());
                        intent.putExtra("title","详情");
                        startActivity(intent);
                    }
                }
            });
            mAdapter.addHeaderView(headView);
        }
    }

    /**
     * Adds the horizontal popular-course row as a header on every page-1 reply, whatever the size
     * of the list.
     */
    private void addRmkcHeadView(){
        View headView = getLayoutInflater().inflate(R.layout.item_rmkc_view, (ViewGroup) mRecyclerView.getParent(), false);
        RecyclerView reMenRecycler = headView.findViewById(R.id.tool_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        reMenRecycler.setLayoutManager(layoutManager);
        ReMenAdapter reMenAdapter = new ReMenAdapter(R.layout.item_ke_cheng,tuiJianData.getHot_curriculum());
        reMenAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        reMenRecycler.setAdapter(reMenAdapter);
        mAdapter.addHeaderView(headView);
    }

    private void addZhiBoHeadView(){
        View headView = getLayoutInflater().inflate(R.layout.item_zhi_bo_view, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView zhibo_img = headView.findViewById(R.id.zhibo_img);
        ImageView zhibo_avatar = headView.findViewById(R.id.zhibo_avatar);
        TextView zhibo_name = headView.findViewById(R.id.zhibo_name);
        TextView zhibo_username = headView.findViewById(R.id.zhibo_username);

        // Only the first live entry is shown; with no live entry there is no live card.
        if (tuiJianData.getLive().size() == 0) {
            return;
        }
        zhibo_name.setText(tuiJianData.getLive().get(0).getTitle());
        zhibo_username.setText(tuiJianData.getLive().get(0).getUser().getUsername());
        Glide.with(getActivity()).load(tuiJianData.getLive().get(0).getImg()).into(zhibo_img);
        MyUtils.displayRound(getActivity(),zhibo_avatar,tuiJianData.getLive().get(0).getUser().getAvatar());

        // The click reads tuiJianData when it happens, so it opens the first live entry of the
        // latest reply and passes its id as mid.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CourseXqActivity.class);
                intent.putExtra("mid",tuiJianData.getLive().get(0).getId());
                startActivity(intent);
            }
        });
        mAdapter.addHeaderView(headView);
    }

    /**
     * Runs on the thread that created the fragment, so the adapter and view updates stay off the
     * network thread. Only what = 1 is handled, which is the code myLogin passes to AnalysisHttp.
     */
    Handler handler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply came after onDestroyView unbound the views.
            if (loadView == null) {
                return;
            }
            String json;
            GeneralEntity data;
            switch (msg.what) {
                case 1:
                    json = (String) msg.obj;
                    data = JSON.parseObject(json, GeneralEntity.class);
                    // The reply code goes to the loading pager whatever its value, before success
                    // or failure is decided.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")){
                        IndexBean indexBean = JSON.parseObject(data.getData(), IndexBean.class);
                        tuiJianData = indexBean;
                        // Example: a page-1 reply with 10 courses clears the headers, adds the
                        // banner, popular and live headers in that order, sets the 10 items and
                        // moves myPage to 2. A later reply with 0 courses marks the end, and
                        // myPage stays where it was.
                        if (indexBean.getCurriculum().size() > 0){
                            if (myPage == 1){
                                mAdapter.removeAllHeaderView();
                                addTitleHeadView();
                                addRmkcHeadView();
                                addZhiBoHeadView();
                                mAdapter.setNewData(indexBean.getCurriculum());
                                myPage++;
                            }else {
                                mAdapter.addData(indexBean.getCurriculum());
                                myPage++;
                            }
                            // Lets the adapter ask for the next page again once the user reaches
                            // the bottom.
                            mAdapter.loadMoreComplete();
                        }else {
                            mAdapter.loadMoreEnd();
                        }
                    }else {
                        // A code other than "200" shows the server's message as a toast. The list
                        // and myPage stay unchanged.
                        Toast.makeText(getContext(),data.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Resetting myPage to 1 makes the reply rebuild the headers and replace the list. The spinner
     * is hidden at once rather than when the reply arrives.
     */
    private void refresh() {
        myPage = 1;
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myLogin();
    }

    /**
     * myPage already holds the next page number, because each non-empty reply moved it forward.
     */
    private void loadMore() {
        myLogin();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mView is dropped only when bind is set, so the next onCreateView inflates a fresh
        // layout. unbinder.unbind then nulls the view fields that handler checks.
        if (bind != null) {
            //解绑用
            this.mView = null;
            bind.unbind();
            this.bind=null;
        }
        unbinder.unbind();
    }

    private void myLogin(){
        // The page number is sent as a decimal string under "page", using myPage as it stands when
        // this is called.
        HashMap<String, String> map = new HashMap<>();
        map.put("page",myPage+"");
        analysisHttp.myPostRegMessage(map,handler, Api.INDEX_URL,1);
    }
}
