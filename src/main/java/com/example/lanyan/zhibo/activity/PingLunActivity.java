/*
 * Shows the user's comments as a paged list with pull-to-refresh and load-more. Every request goes
 * through analysisHttp to COMMENT_MY_URL with a "page" field taken from myPage and the tag 1.
 * Every reply lands in handler, which replaces the list for page 1, appends for later pages and
 * then advances myPage. loadView shows the loading and empty states, and its refresh listener lets
 * the user retry. A swipe resets myPage to 1, while the adapter's load-more listener asks for
 * whatever myPage currently holds.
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
import com.example.lanyan.zhibo.adapter.PingLunAdapter;
import com.example.lanyan.zhibo.bean.CommentMyBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.loadview.LoadingPager;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.HashMap;
import java.util.List;

public class PingLunActivity extends AppCompatActivity {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.load_view)
    LoadingPager loadView;
    private AnalysisHttp analysisHttp;
    private PingLunAdapter mAdapter;
    /**
     * The next page to request. It starts at 1 and grows by one only after a "200" reply with at
     * least one item, so an empty or failed reply leaves the same page to be asked for next time.
     */
    int myPage=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_lun);
        // Binding must come before myLoading and initAdapter, because both touch the bound views.
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        //加载状态
        myLoading();


        initAdapter();

    }

    /**
     * Keeps loadView in the loading state until a reply arrives, and installs its retry action,
     * which re-requests the current myPage rather than page 1.
     */
    private void myLoading() {
        loadView.setState(LoadingPager.STATE_LOADING);
        loadView.setFreshListener(new LoadingPager.RefreshListener() {
            @Override
            public void refresh() {
                loadView.setState(LoadingPager.STATE_LOADING);
                HashMap<String, String> map = new HashMap<>();
                map.put("page", myPage + "");
                analysisHttp.myPostRegMessage(map, handler, Api.COMMENT_MY_URL, 1);

            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; handler fills it later through setNewData or addData.
        mAdapter = new PingLunAdapter(R.layout.item_ping_lu_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);

        //刷新
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        //加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fires when the list scrolls to its end. By then handler has already moved myPage
                // past the last page that loaded, so loadMore asks for the following one.
                loadMore();
            }
        }, mRecyclerView);

        //刷新
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //默认加载(第一页)
        HashMap<String, String> map = new HashMap<>();
        // The first request, for page 1, is made only after the adapter and both listeners exist,
        // so handler has a list to fill.
        map.put("page",myPage+"");
        analysisHttp.myPostRegMessage(map,handler, Api.COMMENT_MY_URL,1);

    }

    /**
     * Hides the spinner, re-enables load-more and asks for page 1 again.
     */
    private void refresh() {
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // Going back to 1 makes handler take the setNewData branch, which replaces the list
        // instead of appending to it.
        myPage=1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page",myPage+"");
        analysisHttp.myPostRegMessage(map,handler, Api.COMMENT_MY_URL,1);
    }

    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",myPage+"");
        analysisHttp.myPostRegMessage(map,handler, Api.COMMENT_MY_URL,1);
    }


    /**
     * The handler is built on the main thread while the activity is constructed, so handleMessage
     * runs there and may update views. Its tag 1 matches the one passed with every request.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data= JSON.parseObject((String) msg.obj,GeneralEntity.class);
            switch (msg.what){
                case 1:
                    loadView.setCode(data.getCode());
                    if(data.getCode().equals("200")){
                        List<CommentMyBean> detailsBean= JSON.parseArray(data.getData(), CommentMyBean.class);
                        // Example: a first reply with 10 items calls setNewData and sets myPage to
                        // 2. Scrolling to the end asks for page 2; its 8 items are appended,
                        // loadMoreComplete is called and myPage becomes 3. An empty page 3 calls
                        // loadMoreEnd and leaves myPage at 3.
                        if (detailsBean.size()>0){
                            if(myPage==1){
                                mAdapter.setNewData(detailsBean);
                            }else{
                                mAdapter.addData(detailsBean);
                                mAdapter.loadMoreComplete();
                            }
                            myPage++;
                        }else {
                            //没有更多数据
                            mAdapter.loadMoreEnd();
                        }
                        // This is reached only for a "200" reply. An empty first page leaves no
                        // items and puts loadView in the empty state.
                        if(mAdapter.getItemCount()==0){
                            loadView.setState(LoadingPager.STATE_EMPTY);
                        }
                    }else if(myPage>1){
                        // A later page that failed: the footer says so and a tap asks for it again.
                        mAdapter.loadMoreFail();
                    }
                    break;
            }
        }
    };


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
