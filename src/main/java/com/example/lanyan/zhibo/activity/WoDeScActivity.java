/*
 * Shows the user's collection list as a paged list with swipe-to-refresh, load-more and a per-item
 * cancel action. Every list request sends the shared myPage counter, and the handler decides from
 * that counter whether a reply replaces the list or is appended to it. The handler advances the
 * counter only after a non-empty page. Refresh, the LoadingPager retry and a cancel reply all
 * reset the counter to 1 and ask for the first page again. The LoadingPager starts in its loading
 * state and switches to empty when the adapter holds no items.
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
import com.example.lanyan.zhibo.adapter.WoDeScAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.MyCollectBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class WoDeScActivity extends AppCompatActivity {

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
    private WoDeScAdapter mAdapter;
    /**
     * Next page to request, starting at 1. For example, after pages 1 and 2 have arrived with
     * items it is 3, so the next load-more asks for page 3.
     */
    int myPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_sc);

        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);

        // Sets the loading state and the retry listener before initAdapter sends the first
        // request.
        myLoading();

        initAdapter();
    }

    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        // A retry resets the page to 1, so its reply replaces the list through setNewData instead
        // of being appended.
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                myPage = 1;
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "" + myPage);
                analysisHttp.myPostRegMessage(map, handler, Api.MY_COLLECT_URL, 1);
            }
        });
    }

    private void initAdapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and the first successful reply fills it.
        mAdapter = new WoDeScAdapter(R.layout.item_wo_de_sc, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));

        // Passing mRecyclerView ties load-more to this list. Each request sends the current myPage
        // through loadMore.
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

        // First request. myPage is still 1 here, so this asks for page 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_COLLECT_URL, 1);

        // A tap sends a cancel request for that item's id. Its reply comes back as what 2, which
        // reloads the list.
        mAdapter.setItemOnClickInterface(new WoDeScAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(String id, int position) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                analysisHttp.myPostRegMessage(map, handler, Api.CANCELCOLLECTION_URL, 2);
            }
        });


    }

    /**
     * what 1 is a collection-list reply and what 2 is a cancel reply. msg.obj must be the raw JSON
     * string. Any code other than "200" leaves the list as it was; a later page fails its footer.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // Every list reply hands its code to the LoadingPager, whether or not it
                    // succeeded.
                    loadView.setCode(data.getCode());
                    if (data.getCode().equals("200")) {
                        List<MyCollectBean> detailsBean = JSON.parseArray(data.getData(), MyCollectBean.class);
                        // A non-empty reply fills page 1 or is appended to later pages, then the
                        // counter advances. For example, page 2 with 5 items appends them, closes
                        // the footer and sets myPage to 3.
                        if (detailsBean.size() > 0) {
                            if (myPage == 1) {
                                mAdapter.setNewData(detailsBean);
                            } else {
                                mAdapter.addData(detailsBean);
                                mAdapter.loadMoreComplete();
                            }
                            myPage++;
                        } else {
                            // An empty first page clears the list. An empty later page ends
                            // load-more, so the footer stops asking for more.
                            if (myPage == 1) {
                                mAdapter.setNewData(detailsBean);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                        // This runs after both branches, so a cleared first page switches the
                        // LoadingPager to its empty state.
                        if (mAdapter.getItemCount() == 0) {
                            loadView.setState(LoadingPager.STATE_EMPTY);
                        }
                    } else if (myPage > 1) {
                        // A later page that failed: the footer says so and a tap asks for it again.
                        mAdapter.loadMoreFail();
                    }
                    break;
                case 2:
                    // collection cancelled: reload the list from the first page
                    myPage = 1;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", "" + myPage);
                    analysisHttp.myPostRegMessage(map, handler, Api.MY_COLLECT_URL, 1);
                    break;
            }
        }
    };

    private void refresh() {
        // Swipe-to-refresh hides the spinner, re-enables load-more and asks for page 1 again.
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_COLLECT_URL, 1);
    }

    /**
     * Sends the current page without changing myPage, because only a non-empty reply advances it.
     * A failed page is therefore requested again under the same number.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_COLLECT_URL, 1);
    }

    /**
     * The back button closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
