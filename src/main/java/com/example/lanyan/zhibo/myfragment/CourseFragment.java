/*
 * Shows the course categories under a banner header, fetched by one POST to Api.CATE_URL with no
 * parameters. onCreateView inflates and binds the layout, puts the loading pager into its loading
 * state and sends the request; pull-to-refresh and the pager's retry send the same request. The
 * reply travels from the HTTP callback to handler as message 1, where its code goes to the loading
 * pager and a "200" reply replaces the list and rebuilds the banner header. Load-more ends at
 * once, so the whole list arrives in one reply.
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
import com.example.lanyan.zhibo.adapter.CourseAdapter;
import com.example.lanyan.zhibo.bean.CatesBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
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

/**
 * 全部课程的页面
 */
public class CourseFragment extends Fragment {
    /**
     * These three fields are filled by CourseFragment_ViewBinding in onCreateView and set back to
     * null by its unbind, which is why handler tests loadView before using it.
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
     * 课程列表适配器
     **/
    private CourseAdapter mAdapter;
    /**
     * Banner数据集合
     **/
    private List<CatesBean.BannerBean> myBanner = null;
    /**
     * Binding of this fragment's fields to mView, made anew in each onCreateView and released in
     * onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation happens only while mView is null; onDestroyView clears mView together with
        // bind, so each new view lifecycle inflates a fresh layout and binds the host activity
        // again.
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_course, container, false);
            bind = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        // myLoading runs first so the pager shows its loading state and has its retry listener
        // before myInit sends the request.
        myLoading();
        //初始化
        myInit();
        return mView;
    }

    /**
     * 加载页面初始化
     **/
    private void myLoading() {
        // The loading state is set before every request; the handler later passes the server code to the
        // pager.
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                //重新刷新数据
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<String, String>();
                myLogin(map, handler);
            }
        });
    }

    /**
     * 页面初始化
     **/
    private void myInit() {
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        //初始化Adpter，设置刷新缓冲
        initAdapter();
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
        // The category request takes no parameters, so every call sends an empty map.
        HashMap<String, String> map = new HashMap<String, String>();
        //请求数据
        myLogin(map, handler);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; handler later fills it with setNewData.
        mAdapter = new CourseAdapter(R.layout.item_course, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 给RecycleView加一个头
     */
    private void addTitleHeadView() {
        // The list's parent is passed only for layout parameters; the header stays detached until
        // addHeaderView.
        View headView = getLayoutInflater().inflate(R.layout.item_course_title, (ViewGroup) mRecyclerView.getParent(), false);
        BannerView bannerView = (BannerView) headView.findViewById(R.id.banner_view);
        // myBanner has just been set by handler from the reply; with no banners no header is
        // added, so the list shows without one.
        if (myBanner.size() > 0) {
            bannerView.setAdapter(new BannerAdapter<CatesBean.BannerBean>(myBanner) {
                /*Banner广告图片加载*/
                @Override
                public void bindImage(ImageView imageView, CatesBean.BannerBean item) {
                    Glide.with(getActivity())
                            .load(item.getImg())
                            .placeholder(R.mipmap.ic_banner_error)//占位图
                            .error(R.mipmap.ic_banner_error)//异常照片
                            .into(imageView);
                }

                @Override
                public void bindTitle(TextView titleText, CatesBean.BannerBean item) {
                }

                /**
                 * 点击事件
                 * @param position
                 * @param item
                 */
                @Override
                public void onItemClicked(int position, CatesBean.BannerBean item) {
                    // An empty link leaves the banner item inert; any other link opens
                    // WebViewActivity with it as "url" and the title 详情.
                    if (!"".equals(item.getLink())) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", item.getLink());
                        intent.putExtra("title", "详情");
                        startActivity(intent);
                    }
                }
            });
            mAdapter.addHeaderView(headView);
        }
    }

    /**
     * 刷新事件
     */
    private void refresh() {
        // The spinner is hidden as soon as the request is sent, not when the reply arrives.
        mRefresh.setRefreshing(false);
        //重新开启加载更多
        mAdapter.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<String, String>();
        myLogin(map, handler);
    }

    /**
     * 加载更多的刷新事件
     */
    private void loadMore() {
        // No second page is ever requested: marking the end right away shows the adapter's end
        // footer and stops further load-more calls until refresh re-enables them.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is non-null only when this view was inflated in onCreateView, so this clears the
        // cached view and the activity binding; unbinder then releases the fragment's own fields.
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked(View view) {
        // Opens search with type "3"; the home and live pages pass "1" and "2".
        switch (view.getId()) {
            case R.id.search_tv:
                Intent intent = new Intent();
                intent.putExtra("type", "3");
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 自己的网络请求
     */
    public void myLogin(HashMap<String, String> map, Handler handler) {
        // The callbacks never touch views directly but hand over to handler, which runs on the
        // looper of the thread that created this fragment.
        HttpClient.getInstance(getActivity()).post(Api.CATE_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg = Message.obtain();
                // The body is read into a string here, inside the callback, and only that text
                // travels to handler in msg.obj.
                msg.obj = response.body().string();
                // what 1 is the only value handler acts on.
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                // Shown like a failed reply: the error view, whose retry repeats the request.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadView != null) {
                            loadView.setState(LoadingPager.STATE_ERROR);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the looper of the thread that created the fragment and turns a reply into list and
     * header updates; on a code other than "200" only the loading pager is told.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply came after onDestroyView unbound the views.
            if (loadView == null) {
                return;
            }
            GeneralEntity data = null;
            switch (msg.what) {
                case 1:
                    data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // The pager gets the server code whatever it is, while the list is touched
                    // only for "200".
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        CatesBean detailsBean = JSON.parseObject(data.getData(), CatesBean.class);
                        myBanner = detailsBean.getBanner();
                        // Each refresh rebuilds the header, so after three refreshes there is
                        // still exactly one banner header.
                        mAdapter.removeAllHeaderView();//防止添加重复
                        mAdapter.setNewData(detailsBean.getCate());//设置数据
                        addTitleHeadView();//给RecycleView加一个头
                    }

                    break;
            }
        }
    };
}
