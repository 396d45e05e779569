/*
 * Shows a list of teachers loaded page by page from the teacher-list endpoint, and opens a
 * teacher's detail screen when a row is tapped. The first load, retry, refresh and load-more all
 * go through myLogin. myLogin tags each reply with the page it asked for in arg1, and the handler
 * uses that tag to drop stale replies, replace or append rows, and set myPage to the next page.
 * The list field holds the same rows as the adapter, because item clicks look rows up in it by
 * position. The view is inflated once per view lifecycle and its bindings are released in
 * onDestroyView.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.JiangShiXqActivity;
import com.example.lanyan.zhibo.adapter.JiangShiAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.IndexTeacherBean;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class JiangShiFrament extends Fragment {

    private View mView = null;

    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    private JiangShiAdapter mAdapter;
    private FragmentActivity activity;

    private Unbinder bind;

    Unbinder unbinder;
    /**
     * Next page to request: set to 2 by a first-page reply and raised by one for each later page.
     */
    int myPage = 1;

    @BindView(R.id.load_view)
    LoadingPager loadView;

    /**
     * Copy of the shown rows for click lookups. A first-page reply clears and refills it; a later
     * page appends to it.
     */
    List<IndexTeacherBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_jiang_shi, container, false);
            bind = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        myLoading();
        myInit();
        return mView;
    }

    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        // No page is sent, so the reply counts as page 1 and reloads the list from the start.
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                myLogin(map, handler);
            }
        });
    }

    private void myInit() {
        // A rebuilt view has a new adapter, so it starts again from the first page.
        myPage = 1;
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));

        initAdapter();

        mAdapter.setEnableLoadMore(false);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), JiangShiXqActivity.class);
                // The tapped teacher's id goes to the detail screen under "mid".
                intent.putExtra("mid", list.get(position).getId());
                startActivity(intent);
            }
        });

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
        // The first request carries no "page"; the handler treats its reply as page 1.
        HashMap<String, String> map = new HashMap<>();
        myLogin(map, handler);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts on list itself, so rows kept from an earlier view show until the
        // first reply replaces them.
        mAdapter = new JiangShiAdapter(R.layout.item_jiang_shi, list);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // The page is reset before the request, so that a load-more reply still on its way is
        // dropped instead of being appended.
        myPage = 1;
        // The spinner is hidden at once instead of when the reply arrives.
        mRefresh.setRefreshing(false);
        // Turns load-more on, including after loadMoreEnd has switched it off.
        mAdapter.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", myPage + "");
        myLogin(map, handler);
    }

    /**
     * 加载更多数数据
     */
    private void loadMore() {
        // Example: after the first reply myPage is 2, so page 2 is requested. Its reply has arg1
        // 2, which matches myPage, so it is appended and myPage becomes 3.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", myPage + "");
        myLogin(map, handler);
    }

    /**
     * 接口请求
     */
    public void myLogin(HashMap<String, String> map, Handler handler) {
        HttpClient.getInstance(getActivity()).post(Api.INDEX_TEACHER_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // The body is read into a string here, so the handler gets plain text only.
                Message msg = Message.obtain();
                msg.obj = response.body().string();
                msg.what = 1;
                // The page this reply answers; a request without "page" gets the first one.
                msg.arg1 = map.containsKey("page") ? Integer.parseInt(map.get("page")) : 1;
                handler.sendMessage(msg);

            }

            @Override
            public void failed(IOException e) {
                // Shown like a failed reply: the error view, whose retry loads the first page.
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

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply came after onDestroyView unbound the views.
            if (loadView == null) {
                return;
            }
            switch (msg.what) {
                // Example: with myPage 3, a refresh sets it to 1. A page-3 reply still on its way
                // then has arg1 3, which matches neither 1 nor myPage, and is skipped; the
                // refresh's page-1 reply passes.
                case 1:
                    // A later page's reply that a refresh has overtaken is dropped.
                    if (msg.arg1 != 1 && msg.arg1 != myPage) {
                        break;
                    }
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // The code goes to the pager whatever it is. Any code but "200" leaves the
                    // rows and myPage as they were.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        List<IndexTeacherBean> indexTeacherBean = JSON.parseArray(data.getData(), IndexTeacherBean.class);
                        if (indexTeacherBean.size() > 0) {
                            // myPage is set to 2 outright instead of raised, since a first-page
                            // reply may answer a request that sent no page.
                            if (msg.arg1 == 1) {
                                list.clear();
                                // Headers are cleared with the old rows, so the new page starts
                                // from an empty list.
                                mAdapter.removeAllHeaderView();
                                mAdapter.setNewData(indexTeacherBean);
                                myPage = 2;
                            } else {
                                mAdapter.addData(indexTeacherBean);
                                myPage = myPage + 1;
                            }
                            // Keeps list in step with the adapter so click positions find the
                            // right teacher.
                            for (int i = 0; i < indexTeacherBean.size(); i++) {
                                list.add(indexTeacherBean.get(i));
                            }
                            // Runs for a first page too, so load-more stays ready after a refresh.
                            mAdapter.loadMoreComplete();
                        } else {
                            // An empty reply, even for page 1, ends load-more and keeps the rows
                            // already shown.
                            mAdapter.loadMoreEnd();
                        }
                    }
                    break;
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            this.mView = null;
            bind.unbind();
            bind = null;
        }
        // Releases the fields bound to this view, so late replies see loadView as null.
        unbinder.unbind();

    }
}
