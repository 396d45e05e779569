/*
 * Shows the followed lecturers in pages; when there are none, it hides the list and shows up to
 * two recommended lecturers instead. Requests go through analysisHttp and come back to one
 * handler, told apart by what: 1 is a follow-list page, 2 an unfollow reply and 3 the recommended
 * list. myPage carries the next page to request between initAdapter, loadMore, refresh and the
 * handler, which moves it forward on each non-empty page. An unfollow, a swipe and any return from
 * a started screen all reload from page 1, so the list is rebuilt from the server rather than
 * edited in place.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.WoDeGzAdapter;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.MyFollowBean;
import com.example.lanyan.zhibo.bean.RecommendedLecturerBean;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.utils.CustomAnimation;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我的关注
 */

public class WoDeGzActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefresh;

    private WoDeGzAdapter mAdapter;
    private AnalysisHttp analysisHttp;
    @BindView(R.id.qu_kan_kan_layout)
    TextView quKanKanLayout;
    @BindView(R.id.tuijian_layout)
    LinearLayout tuijianLayout;
    private int mPosition = 0;

    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.details_tv)
    TextView detailsTv;
    @BindView(R.id.avatar_img1)
    ImageView avatarImg1;
    @BindView(R.id.username_tv1)
    TextView usernameTv1;
    @BindView(R.id.details1_tv)
    TextView details1Tv;
    @BindView(R.id.all_layout_one)
    LinearLayout allLayoutOne;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_gz);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        initAdapter();
    }

    /**
     * Next page to request. It is reset to 1 for each reload and advanced only after a non-empty
     * follow-list page.
     */
    int myPage = 1;

    /**
     * Runs on the thread that creates the activity, so the view changes below happen on the main
     * thread. The reply is parsed as a GeneralEntity once, before what is checked, for all three
     * kinds of reply.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // A follow-list reply whose code is not "200" changes nothing on screen, but
                    // for a later page the footer says it failed.
                    if (data.getCode().equals("200")) {
                        List<MyFollowBean> detailsBean = JSON.parseArray(data.getData(), MyFollowBean.class);
                        if (detailsBean.size() > 0) {
                            // On page 1 a non-empty reply shows the list and hides the
                            // recommendation panel, so a panel left from an earlier empty load
                            // goes away after a reload.
                            if (myPage == 1) {
                                if (detailsBean.size() > 0) {
                                    mRefresh.setVisibility(View.VISIBLE);
                                    tuijianLayout.setVisibility(View.GONE);
                                } else {
                                    mRefresh.setVisibility(View.GONE);
                                    tuijianLayout.setVisibility(View.VISIBLE);
                                    HashMap<String, String> map = new HashMap<>();
                                    analysisHttp.myPostRegMessage(map, handler, Api.RECOMMENDED_LECTURER_URL, 3);
                                }
                                // Replaces everything held. After an unfollow reload, for example,
                                // the list shrinks to what the server now returns.
                                mAdapter.setNewData(detailsBean);
                            } else {
                                mAdapter.addData(detailsBean);
                                mAdapter.loadMoreComplete();
                            }
                            // Example: page 1 brings 10 lecturers and myPage becomes 2; the next
                            // loadMore asks for page 2.
                            myPage++;
                        } else {
                            // An empty page 1 means nothing is followed. The list is hidden, the
                            // panel is shown and the recommended list is requested with no
                            // parameters; its reply comes back as what 3. An empty later page only
                            // ends load-more.
                            if (myPage == 1) {
                                mRefresh.setVisibility(View.GONE);
                                tuijianLayout.setVisibility(View.VISIBLE);
                                HashMap<String, String> map = new HashMap<>();
                                analysisHttp.myPostRegMessage(map, handler, Api.RECOMMENDED_LECTURER_URL, 3);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    } else if (myPage > 1) {
                        mAdapter.loadMoreFail();
                    }
                    break;
                // Reloads from page 1 after every unfollow reply, whatever its code; the toast
                // shows the server's message.
                case 2:
                    //取消关注
                    MyToast.MyStringToast(data.getMsg());
                    myPage = 1;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", "" + myPage);
                    analysisHttp.myPostRegMessage(map, handler, Api.MY_FOLLOW_URL, 1);

                    break;
                case 3:
                    //推荐讲师列表
                    // An error reply has no list; the cards keep what they showed.
                    if (!data.getCode().equals("200")) {
                        break;
                    }
                    // Declared final so the click listeners below can still read it after the
                    // handler returns.
                    final List<RecommendedLecturerBean> detailsBean = JSON.parseArray(data.getData(), RecommendedLecturerBean.class);
                    // The first entry fills the first card and makes it open that lecturer's
                    // detail screen, passing the id as "mid"; a second entry does the same for the
                    // second card. With zero entries both cards keep their old content and
                    // listeners, and entries past the second are ignored.
                    if (detailsBean.size() > 0) {
                        usernameTv.setText(detailsBean.get(0).getUsername());
                        detailsTv.setText(detailsBean.get(0).getDetails());
                        //设置图片
                        MyUtils.displayRound(WoDeGzActivity.this, avatarImg, detailsBean.get(0).getAvatar());
                        allLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WoDeGzActivity.this, JiangShiXqActivity.class);
                                intent.putExtra("mid", detailsBean.get(0).getId());
                                startActivity(intent);
                            }
                        });
                    }
                    if (detailsBean.size()>1){
                        usernameTv1.setText(detailsBean.get(1).getUsername());
                        details1Tv.setText(detailsBean.get(1).getDetails());
                        //设置图片
                        MyUtils.displayRound(WoDeGzActivity.this, avatarImg1, detailsBean.get(1).getAvatar());
                        allLayoutOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WoDeGzActivity.this, JiangShiXqActivity.class);
                                intent.putExtra("mid", detailsBean.get(1).getId());
                                startActivity(intent);
                            }
                        });
                    }


                    break;
            }
        }
    };

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first follow-list reply fills it.
        mAdapter = new WoDeGzAdapter(R.layout.item_wo_de_gz, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        mRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Tied to mRecyclerView; reaching the end of the list calls loadMore with the current
        // myPage.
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
        // Tapping a row sends an unfollow request for that id. The reply comes back as what 2 and
        // reloads the whole list.
        mAdapter.setItemOnClickInterface(new WoDeGzAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(String id, int position) {
                //取消关注
                mPosition = position;
                HashMap<String, String> mapUnfollow = new HashMap<>();
                mapUnfollow.put("id", id);
                analysisHttp.myPostRegMessage(mapUnfollow, handler, Api.UNFOLLOW_URL, 2);
            }
        });
        //我的关注
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_FOLLOW_URL, 1);
    }

    /**
     * Turns load-more back on and restarts from page 1, so the page 1 reply replaces the list;
     * onActivityResult also uses this.
     */
    private void refresh() {
        mRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        myPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_FOLLOW_URL, 1);
    }


    /**
     * Asks for myPage, which the handler has already moved one past the last non-empty page.
     */
    private void loadMore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + myPage);
        analysisHttp.myPostRegMessage(map, handler, Api.MY_FOLLOW_URL, 1);
    }

    /**
     * Back closes the screen. The other button opens the screen for following lecturers, and its
     * return reloads the list through onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.qu_kan_kan_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.qu_kan_kan_layout:
                Intent intent = new Intent(this, GuanZhuJsActivity.class);
                startActivityForResult(intent, Api.ATTENTION_CODE);
                break;
        }
    }

    /**
     * Reloads for every returning screen without checking requestCode or resultCode, so the follow
     * list is fetched again even if nothing changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新列表
        refresh();
    }
}
