/*
 * Shows a paged list of courses for one category that arrives in the fragment's arguments, and
 * fetches each page by POSTing the category's id, its tp and a page number. Four paths send
 * requests, and each goes through myLogin: the first load in myInit, pull-to-refresh, the
 * adapter's load-more, and the loading pager's retry. The reply reaches the handler as a string.
 * The handler reads myPage to choose between replacing and appending rows, then advances it, so
 * myPage is the state that requests and replies share. The layout is inflated once and kept in
 * mView until onDestroyView clears it.
 */
package com.example.lanyan.zhibo.fragment.kecheng;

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
import com.example.lanyan.zhibo.adapter.CourseListAdapter;
import com.example.lanyan.zhibo.bean.CateListBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class CateListFrament extends Fragment {


    /**
     * Filled by CateListFrament_ViewBinding from mView and set back to null when unbinder is
     * released.
     */
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;

    /**
     * Created empty in initAdapter, so rows only ever come from the handler.
     */
    private CourseListAdapter mAdapter;
    private Unbinder bind;
    private View mView = null;
    private FragmentActivity activity;

    @BindView(R.id.load_view)
    LoadingPager loadView;

    /**
     * Category read from the "data" argument; its getId is sent as "tp" and its getTp as "stp" on
     * every request.
     */
    private CateListBean.CateBean myData;
    /**
     * Next page to request. It starts at 1 (again for each new view, whose adapter is new) and
     * only goes up after a non-empty reply, so page 1 replaces the list and later pages are
     * appended.
     */
    int myPage = 1;

    /**
     * Binding for this view's fields, made anew in each onCreateView and released in
     * onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A held view is reused; once onDestroyView has cleared mView, the next call inflates the
        // layout again.
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_cate_list, container, false);
            bind = ButterKnife.bind(activity);
        }
        // The fields must be bound before myLoading and myInit, because both use loadView,
        // mRefresh and mRecyclerView at once.
        unbinder = ButterKnife.bind(this, mView);
        // Loading state is shown before myInit sends the first request.
        myLoading();
        myInit();
        return mView;
    }

    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        // Retry sends the current myPage, so a failed load-more asks for the same page again and a
        // failed first load asks for page 1.
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                map.put("tp", myData.getId());
                map.put("stp", myData.getTp());
                map.put("page", myPage + "");
                myLogin(map, handler);
            }
        });
    }

    private void myInit() {
        // The category must come as a Serializable under "data", because every request below reads
        // it.
        if (getArguments() != null) {
            myData = (CateListBean.CateBean) getArguments().getSerializable("data");
        }
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));

        initAdapter();
        // The listener needs the adapter, so initAdapter has to run first.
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
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("tp", myData.getId());
        map.put("stp", myData.getTp());
        map.put("page", myPage + "");
        myLogin(map, handler);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Null data starts the adapter with no rows until the handler's setNewData fills it.
        mAdapter = new CourseListAdapter(R.layout.item_all_course_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 下拉刷新：从第 1 页重新加载
     */
    private void refresh() {

        // The spinner is hidden at once instead of when the reply arrives.
        mRefresh.setRefreshing(false);
        // Turns load-more back on, since an empty reply's loadMoreEnd may have switched it off.
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("tp", myData.getId());
        map.put("stp", myData.getTp());
        map.put("page", myPage + "");
        myLogin(map, handler);
    }

    /**
     * 加载更多数数据
     */
    private void loadMore() {
        // myPage already points past the last page shown; after page 1 has loaded it is 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("tp", myData.getId());
        map.put("stp", myData.getTp());
        map.put("page", myPage + "");
        myLogin(map, handler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            this.mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that comes after onDestroyView unbound the views is dropped.
            if (loadView == null) return;
            // myLogin only ever sends what = 1.
            switch (msg.what) {
                case 1:
                    // The reply is an envelope whose getData holds the page itself as a JSON
                    // string.
                    GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
                    // A reply with any other code shows the error view, as a failed request does.
                    if (data.getCode().equals("200")) {
                        loadView.setCode(data.getCode());
                        CateListBean detailsBean = JSON.parseObject(data.getData(), CateListBean.class);
                        // Example: with myPage 1, a reply of 10 rows is set as new data and myPage
                        // becomes 2. A later 10-row reply is appended and myPage becomes 3. An
                        // empty reply calls loadMoreEnd and leaves myPage at 3.
                        if (detailsBean.getList().size() > 0) {
                            if (myPage == 1) {
                                mAdapter.setNewData(detailsBean.getList());
                            } else {
                                mAdapter.addData(detailsBean.getList());
                                mAdapter.loadMoreComplete();
                            }
                            myPage++;
                        } else {
                            // Stops further load-more calls until refresh enables them again.
                            mAdapter.loadMoreEnd();
                        }
                        // The pager goes to the empty state only when no rows were loaded at all.
                        if (mAdapter.getItemCount() == 0) {
                            loadView.setState(LoadingPager.STATE_EMPTY);
                        }
                    } else {
                        loadView.setState(LoadingPager.STATE_ERROR);
                    }
                    break;
            }
        }
    };

    /**
     * Sends map to CATE_LIST_URL and passes the raw body to handler as a String with what = 1.
     * On an IOException the error view, whose retry asks for myPage again, is shown on the main
     * thread.
     */
    public void myLogin(HashMap<String, String> map, Handler handler) {
        HttpClient.getInstance(getActivity()).post(Api.CATE_LIST_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg = Message.obtain();
                // The body is read into a string here, so the handler gets plain text and never
                // the Response.
                msg.obj = response.body().string();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The views may already be unbound when the failure is posted.
                        if (loadView != null) {
                            loadView.setState(LoadingPager.STATE_ERROR);
                        }
                    }
                });
            }
        });
    }
}
