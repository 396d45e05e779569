/*
 * Shows a course tab: a two-column grid of live entries, with a banner carousel and a list of
 * popular courses above it as headers, all filled from one POST to Api.INDEX_COURSE_URL.
 * onCreateView inflates the layout once and keeps it in mView, binds the views, puts the loading
 * pager into its loading state and calls myInit. myInit builds the adapter, wires swipe-to-refresh
 * and sends the first request. myLogin posts an empty map, and its success callback passes the
 * body string to handler with what = 1. handler parses the reply and rebuilds the adapter's data
 * and headers. Swipe refresh and the error view's retry repeat the same request, and load-more
 * ends at once because this tab has no paging.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.WebViewActivity;
import com.example.lanyan.zhibo.adapter.HbqgAdapter;
import com.example.lanyan.zhibo.adapter.KeChengYxAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.IndexCourseBean;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.privelia.banner.BannerAdapter;
import com.privelia.banner.BannerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class KeChengFrament extends Fragment {

    /**
     * Root view kept across view rebuilds. onCreateView inflates only while it is null, and
     * onDestroyView clears it when bind is set.
     */
    private View mView = null;
    private FragmentActivity activity;
    private Unbinder bind;
    /**
     * These three sections come from the latest "200" reply. They stay null until handler has
     * parsed one, and the header builders read them only after that.
     */
    private List<IndexCourseBean.BannerBean> myBanner = null;
    private List<IndexCourseBean.FieryCurriculumBean> myFieryCurriculum = null;
    private List<IndexCourseBean.LiveBean> myLive = null;


    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    private KeChengYxAdapter mAdapter;

    /**
     * Binding of the view fields to mView. It is made on every onCreateView and released in
     * onDestroyView, after which loadView and the other bound fields are null.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView==null){
            activity=getActivity();
            mView=inflater.inflate(R.layout.fragment_ke_cheng_yx, container, false);
            bind = ButterKnife.bind(activity);
        }
        // This bind runs on every call, not only the first, because onDestroyView unbinds each
        // time and leaves the view fields null.
        unbinder = ButterKnife.bind(this, mView);
        //显示等待界面
        myLoading();
        // myInit uses the bound fields, so it must come after the bind. It also sends the first
        // request.
        myInit();
        return mView;
    }
    //显示等待界面
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        // The retry listener sends the same empty request as the first load.
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                myLogin(map,handler);
            }
        });
    }

    private void myInit() {
        //设置刷新颜色
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        //初始化适配器
        initAdapter();
        // Load-more is off for the first load. refresh turns it on, and loadMore then reports the
        // end straight away.
        mAdapter.setEnableLoadMore(false);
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
        HashMap<String, String> map = new HashMap<>();
        myLogin(map,handler);
    }

    /**
     * Runs on the thread that created the fragment, so the view updates below stay off the network
     * thread. Only what = 1 is handled, which is the value myLogin's success path sends.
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
            IndexCourseBean detailsBean;
            switch (msg.what) {
                case 1:
                    json = (String) msg.obj;
                    data = JSON.parseObject(json, GeneralEntity.class);
                    // The reply code goes to the loading pager whatever its value. Only "200" goes
                    // on to fill the list.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")){
                        detailsBean = JSON.parseObject(data.getData(), IndexCourseBean.class);
                        myBanner = detailsBean.getBanner();
                        myFieryCurriculum = detailsBean.getFiery_curriculum();
                        myLive = detailsBean.getLive();
                        // Old headers are removed before new ones are added, so a refresh does not
                        // stack extra copies. After any number of successful replies there are at
                        // most two headers, the banner and the popular list.
                        mAdapter.removeAllHeaderView();
                        mAdapter.setNewData(myLive);
                        addTitleHeadView();
                        addHbqgHeadView();
                    }
                    break;
            }
        }
    };

    /**
     * The adapter starts with myLive, which is still null when the view is first built, so the
     * grid stays empty until a reply arrives. The linear manager set first is replaced by the
     * two-column staggered grid set last, and the grid is the one the list uses.
     */
    private void initAdapter() {
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置适配器
        mAdapter = new KeChengYxAdapter(R.layout.item_ke_cheng_yx, myLive);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Adds the banner header only when the reply holds at least one banner. Each page loads its
     * image with Glide, with the same placeholder for loading and for errors.
     */
    private void addTitleHeadView(){
        if (myBanner.size()>0){
            View headView = getLayoutInflater().inflate(R.layout.item_ke_cheng_yx_title, (ViewGroup) mRecyclerView.getParent(), false);
            BannerView bannerView = headView.findViewById(R.id.banner_view);
            bannerView.setAdapter(new BannerAdapter<IndexCourseBean.BannerBean>(myBanner) {
                @Override
                public void bindTitle(TextView textView, IndexCourseBean.BannerBean model) {
                }
                @Override
                public void bindImage(ImageView imageView, IndexCourseBean.BannerBean model) {
                    Glide.with(getActivity())
                            .load(model.getImg())
                            .placeholder(R.mipmap.ic_banner_error)
                            .error(R.mipmap.ic_banner_error)
                            .into(imageView);
                }
                @Override
                public void onItemClicked(int position, IndexCourseBean.BannerBean model) {
                    // An empty link makes a tap do nothing. Any other link opens WebViewActivity
                    // with that url and a fixed title.
                    if (!"".equals(model.getLink())){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebViewActivity.class);
                        intent.putExtra("url",model.getLink());
                        intent.putExtra("title","详情");
                        startActivity(intent);
                    }
                }

            });
            mAdapter.addHeaderView(headView);
        }
    }

    /**
     * Adds the popular courses as a vertical nested list in a second header. A null section adds
     * nothing, but an empty list still adds an empty header.
     */
    private void addHbqgHeadView(){
        if (myFieryCurriculum!=null){
            View headView = getLayoutInflater().inflate(R.layout.item_hbqg_view, (ViewGroup) mRecyclerView.getParent(), false);
            RecyclerView reMenRecycler = headView.findViewById(R.id.tool_recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            reMenRecycler.setLayoutManager(layoutManager);
            HbqgAdapter reMenAdapter = new HbqgAdapter(R.layout.item_huo_bao_layout,myFieryCurriculum);
            reMenAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            reMenRecycler.setAdapter(reMenAdapter);
            mAdapter.addHeaderView(headView);
        }
    }

    /**
     * Hides the spinner at once instead of waiting for the reply, and enables load-more before the
     * same request is sent again.
     */
    private void refresh() {
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<>();
        myLogin(map,handler);
    }

    /**
     * This tab has no further pages, so every load-more request is answered with the end-of-list
     * state.
     */
    private void loadMore() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mView is dropped only when bind is set, so the next onCreateView inflates a fresh
        // layout. unbinder.unbind then nulls the view fields that handler and the failure path
        // check.
        if (bind != null) {
            //解绑用
            this.mView = null;
            bind.unbind();
            this.bind=null;
        }
        unbinder.unbind();
    }

    /**
     * On success the body is read on the callback's thread and handed to handler as a String with
     * what = 1. A failure shows the error view, whose retry repeats the request.
     */
    public void myLogin(HashMap<String, String> map, final Handler handler){
        HttpClient.getInstance(getActivity())
                .post(Api.INDEX_COURSE_URL, map, new HttpClient.MyCallback() {
                    @Override
                    public void failed(IOException error) {
                        // failed is not run through handler, so the error state is posted to it.
                        // The state is skipped if the views were unbound in the meantime.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadView != null) {
                                    loadView.setState(LoadingPager.STATE_ERROR);
                                }
                            }
                        });
                    }
                    @Override
                    public void success(Response response) throws IOException {
                        Message msg= Message.obtain();
                        // The body is read here, on the callback's thread, so the network read
                        // stays off the UI. The resulting string is parsed later in handler.
                        msg.obj = response.body().string();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                });
    }
}
