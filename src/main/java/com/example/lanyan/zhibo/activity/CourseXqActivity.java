/*
 * Shows one course's detail page and lets the user follow the teacher, collect, buy or download
 * the course, review it, or enter its live classroom. The course id comes from the "mid" extra or
 * from a restored MobLink scene. It is posted to the details endpoint, and the reply comes back
 * through the Handler, which stores myData and fills the header, tabs, lesson row and bottom
 * button. Follow, collect, free-buy and their undo requests go through AnalysisHttp to the same
 * Handler under their own message codes and update myData in place. Entering a live classroom
 * chains three Polyv requests (token, live status, class detail) before launching the Polyv watch
 * screen.
 */
package com.example.lanyan.zhibo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.BaseFragmentAdapter;
import com.example.lanyan.zhibo.adapter.CourseXqAdapter;
import com.example.lanyan.zhibo.bean.CourseXqBean;
import com.example.lanyan.zhibo.bean.CurriculumDetailsBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.fragment.coursexq.CourseXqJsFrament;
import com.example.lanyan.zhibo.fragment.coursexq.CourseXqKcFrament;
import com.example.lanyan.zhibo.fragment.coursexq.CourseXqZbFrament;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.myview.ViewPagerForScrollView;
import com.example.lanyan.zhibo.utils.DataUtils;
import com.example.lanyan.zhibo.utils.ImageOverlapView2;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.SPUtils;
import com.example.lanyan.zhibo.utils.ScreenUtils;
import com.example.lanyan.zhibo.videocache.bean.ThreadInfo;
import com.example.lanyan.zhibo.videocache.db.ThreadDao;
import com.example.lanyan.zhibo.videocache.db.ThreadDaoImpl;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import retrofit2.adapter.rxjava2.HttpException;

//课程详情
public class CourseXqActivity extends AppCompatActivity implements SceneRestorable {

    /**
     * All views below are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.course_xq_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.t_username_tv)
    TextView tUsernameTv;
    @BindView(R.id.t_content_tv)
    TextView tContentTv;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.yprice_tv)
    TextView ypriceTv;
    @BindView(R.id.jia_ru_layout)
    TextView jiaRuLayout;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.jiecao_Player)
    JCVideoPlayerStandard jiecaoPlayer;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.stime_tv)
    TextView stimeTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.collect_img)
    ImageView collectImg;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.img_tv)
    ImageView imgTv;
    @BindView(R.id.xiazai_tv)
    TextView xiazaiTv;
    @BindView(R.id.ImageOverlapView)
    ImageOverlapView2 ImageOverlapView;
    //横向目录adpater
    private CourseXqAdapter adapter;
    //课程详情的简介fragment
    private CourseXqJsFrament courseXqJsFrament;
    //课程详情的目录fragment
    private CourseXqKcFrament courseXqKcFrament;
    //课程详情的评价fragment
    private CourseXqZbFrament courseXqZbFrament;
    //数据集合
    List<CourseXqBean> list = new ArrayList<>();
    //保存课程的id
    private String mId = "";
    //保存课程目录里某一个课的id
    private String myCid = "";
    //接口管理类
    private AnalysisHttp analysisHttp;
    //保存请求获取到的数据
    private CurriculumDetailsBean myData = null;
    //验证token
    private Disposable getTokenDisposable;
    //获取当前频道是否开播
    private Disposable verifyDispose;
    //获取直播间详情
    private Disposable liveDetailDisposable;

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main looper and
     * may touch views. Every message carries the raw JSON reply in obj and the request code in
     * what. A what value with no case here, such as 7 from myLive, is parsed and then ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String myReturn = (String) msg.obj;
            // The envelope is parsed before the switch, so each case only checks the string code
            // "200" and reads getData or getMsg from it.
            GeneralEntity data = JSON.parseObject(myReturn, GeneralEntity.class);
            switch (msg.what) {
                //请求课程详情
                case 1:
                    // Only a "200" reply replaces myData. myData must be set before myFragment
                    // runs, because myFragment reads the state flag from myData rather than from
                    // its argument. initData then resets mId from the reply.
                    if (data.getCode().equals("200")) {
                        CurriculumDetailsBean detailsBean = JSON.parseObject(data.getData(), CurriculumDetailsBean.class);
                        myData = detailsBean;
                        myFragment(detailsBean);
                        initData(detailsBean);
                        judgeData(detailsBean);
                    }
                    break;
                //关注主播
                case 2:
                    if (data.getCode().equals("200")) {
                        // Keeping the cached flag in step lets the next tap on follow_tv choose
                        // correctly, because onViewClicked sends unfollow (code 5) when the flag
                        // is "1" and follow (code 2) otherwise.
                        myData.getTeacher().setFollow("1");
                        followTv.setText("已关注");
                        followTv.setBackgroundResource(R.drawable.yuanjiao_wu_huise_one);
                    }
                    // The server message is toasted for every reply, whether or not the code was
                    // "200".
                    MyToast.MyStringToast(data.getMsg());
                    break;
                //收藏课程
                case 3:
                    if (data.getCode().equals("200")) {
                        // onViewClicked treats "1" as collected and any other value as not
                        // collected, so "1" here and "2" in case 6 are enough to flip the next
                        // tap.
                        myData.getList().setCollect("1");
                        collectImg.setImageResource(R.mipmap.yshoucang_img);
                        collectTv.setText("已收藏");
                        collectTv.setTextColor(Color.parseColor("#FA7C20"));
                    }
                    MyToast.MyStringToast(data.getMsg());
                    break;
                //免费购买课程
                case 4:
                    if (data.getCode().equals("200")) {
                        // A successful free purchase changes the buy flag on the server. The
                        // details are fetched again with the current mId so that a fresh message 1
                        // restyles the bottom button.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", mId);
                        myLogin(map, handler);
                    }
                    MyToast.MyStringToast(data.getMsg());
                    break;
                //取消关注主播
                case 5:
                    if (data.getCode().equals("200")) {
                        myData.getTeacher().setFollow("0");
                        followTv.setText("+ 关注");
                        followTv.setBackgroundResource(R.drawable.yuanjiao_wu_huangse);
                    }
                    MyToast.MyStringToast(data.getMsg());
                    break;
                //取消收藏课程
                case 6:
                    if (data.getCode().equals("200")) {
                        myData.getList().setCollect("2");
                        collectImg.setImageResource(R.mipmap.shoucang_img);
                        collectTv.setText("收藏");
                        collectTv.setTextColor(Color.parseColor("#FF333333"));
                    }
                    MyToast.MyStringToast(data.getMsg());
                    break;
            }
        }
    };

    /**
     * The request started in init cannot be handled before onCreate returns. Handler.sendMessage
     * always queues the message, so the adapter that mRecyclerView creates exists by the time
     * initData calls setNewData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_xq);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        init();
        mRecyclerView();
    }

    private void init() {
        Intent intent = getIntent();
        // This is null when the screen is opened from a MobLink link without the extra. In that
        // case no request is sent here, and onReturnSceneData supplies the id instead.
        mId = intent.getStringExtra("mid");
        toolbar.inflateMenu(R.menu.menu_fenxiang_view);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition needs API 21. Older devices finish without the exit
                // transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();//转场动画退出
                } else {
                    finish();
                }
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    //点击分享
                    case R.id.action_search:
                        Intent intent = new Intent();
                        intent.putExtra("mid", mId);
                        intent.setClass(CourseXqActivity.this, FenXiangActivity.class);
                        startActivity(intent);
                        break;
                }
                // Returning true reports every menu item as handled, including ids this switch
                // does not match.
                return true;
            }
        });
        if (mId != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", mId);
            myLogin(map, handler);
        }
    }

    //目录adapter
    private void mRecyclerView() {
        // The adapter starts with no data. Its lessons arrive only through setNewData in initData,
        // after the first details reply.
        list.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CourseXqAdapter(R.layout.item_course_xq, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        // Tapping a lesson in the horizontal row requests details for that lesson's id. The reply
        // rebuilds the whole page through message 1, exactly like the first load.
        adapter.setItemOnClickInterface(new CourseXqAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(String id, int position) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                myLogin(map, handler);
            }
        });
    }

    /**
     * Each buyer avatar is loaded asynchronously, and its bitmap is appended in completion order,
     * not list order. The overlap view gets its data only once the count equals order.size(). For
     * example, five buyers means setData runs on the fifth finished load. An empty list, or a load
     * that never reaches onResourceReady, leaves the view without data. The three dp sizes are
     * converted to pixels for this screen.
     */
    private void myTitle(List<CurriculumDetailsBean.OrderBean> order) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (CurriculumDetailsBean.OrderBean orderBean : order) {
            Glide.with(getApplication()).load(orderBean.getAvatar()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    //图片加载完成回调，获取到resource
                    Bitmap bitmap = MyUtils.DrawableToBitmap(resource);
                    bitmaps.add(bitmap);
                    //list的长度和请求次数相等的时候代表全部加载完成
                    if (bitmaps.size() == order.size()) {
                        ImageOverlapView.setData(bitmaps, ScreenUtils.dip2px(CourseXqActivity.this, 20), ScreenUtils.dip2px(CourseXqActivity.this, 1), ScreenUtils.dip2px(CourseXqActivity.this, 6.5f));
                    }
                }
            });
        }
    }

    /**
     * Builds two lists that must stay index-aligned: tab titles and pages. With state "1" there
     * are three tabs (details, catalogue, review). With any other state there are two (details,
     * review), and the catalogue fragment and its click hook are skipped. The fragments are given
     * the reply bean directly, and the review fragment gets only its comment list.
     */
    private void myFragment(CurriculumDetailsBean detailsBean) {
        //标题集合
        List<String> dataBeans = new ArrayList<>();
        List<Fragment> mNewsFragmentList = new ArrayList<>();
        dataBeans.add("详情");
        if (myData.getList().getState().equals("1")) {
            dataBeans.add("目录");
        }
        dataBeans.add("评价");
        //介绍
        courseXqJsFrament = new CourseXqJsFrament(detailsBean);
        if (myData.getList().getState().equals("1")) {
            //目录
            courseXqKcFrament = new CourseXqKcFrament(detailsBean);
        }
        //评价
        courseXqZbFrament = new CourseXqZbFrament(detailsBean.getComment());
        mNewsFragmentList.add(courseXqJsFrament);
        if (myData.getList().getState().equals("1")) {
            mNewsFragmentList.add(courseXqKcFrament);
        }
        mNewsFragmentList.add(courseXqZbFrament);
        if (myData.getList().getState().equals("1")) {
            // A catalogue tap remembers the lesson id in myCid, plays that lesson if the course is
            // bought, and reports start-of-learning with type "1". onPause later reports type "2"
            // for the same myCid.
            courseXqKcFrament.setKcOnClick(new KcOnClick() {
                @Override
                public void onItemClick(String video, String img, String cid) {
                    myCid = cid;
                    myVideo(video, img);
                    myLive("1");
                }
            });
        }
        //创建adapter，传入要填充的fragment的集合
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mNewsFragmentList, dataBeans);
        //设置viewpager的adapter
        viewPager.setAdapter(fragmentAdapter);
        //打开预加载功能
        viewPager.setOffscreenPageLimit(2);
        //将TabLayout和ViewPager连接起来
        tabs.setupWithViewPager(viewPager);
        //动态设置tablayout的模式
        MyUtils.dynamicSetTabLayoutMode(tabs);
        //设置ViewPager的滑动监听
        setPageChangeListener(mNewsFragmentList, dataBeans);
        //初始化TablayoutView
        MyUtils.initTabView(dataBeans, tabs, viewPager);
    }


    /**
     * Only onPageSelected does work: it scrolls the tab strip to the selected page. The other two
     * callbacks are intentionally empty.
     */
    private void setPageChangeListener(List<Fragment> mNewsFragmentList, List<String> dataBeans) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法回一直被调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //此方法是页面跳转完后得到调用
            @Override
            public void onPageSelected(int position) {
                //viewPage滑动tabLayout也跟着滑动
                tabs.setScrollPosition(position, 0f, true);
            }

            //当滑动状态改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Every action needs a loaded myData, so taps before the first successful reply only toast.
     * Request keys differ by endpoint: unfollow and follow send the teacher id as "id", collect
     * sends the course id as "gid", and uncollect sends it as "id". The codes 5, 2, 6 and 3 select
     * the matching Handler cases.
     */
    @OnClick({R.id.follow_tv, R.id.shoucang_layout, R.id.xiazai_layout, R.id.jia_ru_layout})
    public void onViewClicked(View view) {
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            //关注
            case R.id.follow_tv:
                if (myData == null) {
                    MyToast.MyStringToast("暂无信息~！");
                    break;
                }
                if (myData.getTeacher().getFollow().equals("1")) {
                    map.put("id", myData.getTeacher().getId());
                    analysisHttp.myPostRegMessage(map, handler, Api.UNFOLLOW_URL, 5);
                } else {
                    map.put("id", myData.getTeacher().getId());
                    analysisHttp.myPostRegMessage(map, handler, Api.FOLLOW_URL, 2);
                }
                break;
            //收藏
            case R.id.shoucang_layout:
                if (myData == null) {
                    MyToast.MyStringToast("暂无信息~！");
                    break;
                }
                if (myData.getList().getCollect().equals("1")) {
                    map.put("id", myData.getList().getId());
                    analysisHttp.myPostRegMessage(map, handler, Api.CANCELCOLLECTION_URL, 6);
                } else {
                    map.put("gid", myData.getList().getId());
                    analysisHttp.myPostRegMessage(map, handler, Api.COLLECT_CURRICULUM_URL, 3);
                }
                break;
            //下载
            case R.id.xiazai_layout:
                if (myData == null) {
                    MyToast.MyStringToast("暂无信息~！");
                    break;
                }
                initVideo();
                break;
            case R.id.jia_ru_layout:
                if (myData == null) {
                    MyToast.MyStringToast("暂无信息~！");
                } else {
                    myPayType(myData, true);
                }
                break;
        }
    }

    /**
     * Only a null video URL counts as missing here. Otherwise every stored download record is
     * compared, as a string, with mId, and a match stops with a toast. After initData, mId equals
     * myData.getList().getId(), so the check and the insert use the same id. That id must parse as
     * an int, or parseInt throws. After inserting the record, the offline list opens for result,
     * and returning to this page reloads the details so the download label updates.
     */
    private void initVideo() {
        //获取视频地址
        String url = myData.getList().getVideo();
        if (url == null) {
            MyToast.MyStringToast("暂无视频资源~！");
        } else {
            ThreadDao dao = new ThreadDaoImpl(this);
            List<ThreadInfo> allThreads = dao.getAllThreads();
            if (allThreads != null && allThreads.size() > 0) {
                for (int i = 0; i < allThreads.size(); i++) {
                    String id = allThreads.get(i).getId() + "";
                    if (id.equals(mId)) {
                        MyToast.MyStringToast("已经下载过该资源~！");
                        return;
                    }
                }
            }
            int id = Integer.parseInt(myData.getList().getId());
            ThreadInfo threadInfo = new ThreadInfo(id, myData.getList().getVideo(), myData.getList().getImg(), 1L, 0, myData.getList().getTitle());
            dao.insertThread(threadInfo);
            Intent intent = new Intent();
            intent.setClass(this, LiXianKcActivity.class);
            startActivityForResult(intent, Api.RECHARGE_CODE);
        }
    }


    /**
     * Posts the map to the course-details endpoint. Callers put a course or lesson id under "id".
     * The Handler passed in receives both the reply and the failure toast, so both reach the main
     * thread.
     */
    public void myLogin(HashMap<String, String> map, final Handler handler) {
        HttpClient.getInstance(this).post(Api.CURRICULUM_DETAILS_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                // Every detail reply is sent as what 1, whichever id was requested; a failure
                // shows a toast and leaves the screen unchanged.
                Message msg = Message.obtain();
                msg.obj = response.body().string();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.MyStringToast("网络错误~！");
                    }
                });
            }
        });
    }


    /**
     * Restyles the follow and collect controls from the reply. "1" means followed or collected,
     * and any other value shows the default look. These are the same styles the Handler applies
     * after cases 2, 3, 5 and 6.
     */
    private void judgeData(CurriculumDetailsBean detailsBean) {
        if (detailsBean.getTeacher().getFollow().equals("1")) {
            followTv.setText("已关注");
            followTv.setBackgroundResource(R.drawable.yuanjiao_wu_huise_one);
        } else {
            followTv.setText("+ 关注");
            followTv.setBackgroundResource(R.drawable.yuanjiao_wu_huangse);
        }
        if (detailsBean.getList().getCollect().equals("1")) {
            collectImg.setImageResource(R.mipmap.yshoucang_img);
            collectTv.setText("已收藏");
            collectTv.setTextColor(Color.parseColor("#FA7C20"));
        } else {
            collectImg.setImageResource(R.mipmap.shoucang_img);
            collectTv.setText("收藏");
            collectTv.setTextColor(Color.parseColor("#FF333333"));
        }
    }

    /**
     * mId is reset to the id in the reply, so later reloads, free buy, share and the download
     * check all use the course currently shown. This includes a course reached by tapping the
     * lesson row.
     */
    private void initData(CurriculumDetailsBean detailsBean) {
        mId = detailsBean.getList().getId();
        titleTv.setText(detailsBean.getList().getTitle());
        stimeTv.setText(detailsBean.getList().getStime());
        priceTv.setText("￥" + detailsBean.getList().getPrice());
        ypriceTv.setText("￥" + detailsBean.getList().getYprice());
        ypriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderNumberTv.setText("已有" + detailsBean.getOrder_number() + "人购买了该课程");
        tUsernameTv.setText(detailsBean.getTeacher().getT_username());
        tContentTv.setText(detailsBean.getTeacher().getDetails());
        Glide.with(getApplication()).load(detailsBean.getList().getImg()).into(imgTv);
        MyUtils.displayRound(getApplication(), avatarImg, detailsBean.getTeacher().getAvatar());
        myTitle(detailsBean.getOrder());
        adapter.setNewData(detailsBean.getCurriculum());
        //查询数据库，判断是否已存在
        xiazaiTv.setText("下载");
        ThreadDao dao = new ThreadDaoImpl(this);
        List<ThreadInfo> allThreads = dao.getAllThreads();
        if (allThreads != null && allThreads.size() > 0) {
            for (int i = 0; i < allThreads.size(); i++) {
                String id = allThreads.get(i).getId() + "";
                if (id.equals(mId)) {
                    xiazaiTv.setText("已下载");
                    break;
                }
            }
        }
        // Called with click false, so the bottom button is only restyled and no purchase, review
        // or classroom action starts.
        myPayType(detailsBean, false);
    }

    /**
     * State "1" takes the recorded-video branch, and any other value takes the live branch. click
     * is false when restyling after a load and true when the user taps jia_ru_layout, which then
     * also performs the action.
     */
    private void myPayType(CurriculumDetailsBean detailsBean, boolean click) {
        if (detailsBean.getList().getState().equals("1")) {
            myShiPinType(detailsBean, click);
        } else {
            myZhiBoType(detailsBean, click);
        }
    }


    /**
     * A bought course shows its player and the review button. An unbought course hides the player
     * and shows the join button, which on a tap buys the course through myQueRen.
     */
    private void myShiPinType(CurriculumDetailsBean detailsBean, boolean click) {
        if (detailsBean.getBuy().equals("1")) {
            myLiveType(detailsBean);
            myShipinPlType(detailsBean.getList().getComment_status(), click);
        } else {
            jiecaoPlayer.setVisibility(View.GONE);
            jiaRuLayout.setText("+ 加入学习");
            jiaRuLayout.setTextColor(Color.parseColor("#ffffff"));
            jiaRuLayout.setBackgroundResource(R.drawable.yuanjiao_snashi_huanse);
            myQueRen(click);
        }
    }

    /**
     * The player appears only for a non-null, non-empty video URL. Its thumbnail is the course
     * image, stretched to fill with FIT_XY.
     */
    private void myLiveType(CurriculumDetailsBean detailsBean) {
        if (detailsBean.getList().getVideo() != null && !detailsBean.getList().getVideo().isEmpty()) {
            // Shown again: it is hidden while the course is not bought.
            jiecaoPlayer.setVisibility(View.VISIBLE);
            jiecaoPlayer.setUp(detailsBean.getList().getVideo(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
            jiecaoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getApplication())
                    .load(detailsBean.getList().getImg())
                    .into(jiecaoPlayer.thumbImageView);
        } else {
            jiecaoPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * A comment status of "1" shows the reviewed label, and a tap does nothing more. Any other
     * value shows the review label, and a tap opens the review screen. Both use the same orange
     * outline style.
     */
    private void myShipinPlType(String comment_status, boolean click) {
        if (comment_status.equals("1")) {
            jiaRuLayout.setText("已评价");
            jiaRuLayout.setTextColor(Color.parseColor("#FA7C20"));
            jiaRuLayout.setBackgroundResource(R.drawable.yuanbian_sanshi_huangse);
        } else {
            jiaRuLayout.setText("评价");
            jiaRuLayout.setTextColor(Color.parseColor("#FA7C20"));
            jiaRuLayout.setBackgroundResource(R.drawable.yuanbian_sanshi_huangse);
            myPingJia(click);
        }
    }

    /**
     * Live courses never show the recorded player. If bought, a tap tries to enter the classroom;
     * otherwise it goes through the same join and purchase path as recorded courses.
     */
    private void myZhiBoType(CurriculumDetailsBean detailsBean, boolean click) {
        jiecaoPlayer.setVisibility(View.GONE);
        if (detailsBean.getBuy().equals("1")) {
            jiaRuLayout.setText("进入教室");
            jiaRuLayout.setTextColor(Color.parseColor("#ffffff"));
            jiaRuLayout.setBackgroundResource(R.drawable.yuanjiao_snashi_huanse);
            myWebZhiBo(click, detailsBean);
        } else {
            jiaRuLayout.setText("+ 加入学习");
            jiaRuLayout.setTextColor(Color.parseColor("#ffffff"));
            jiaRuLayout.setBackgroundResource(R.drawable.yuanjiao_snashi_huanse);
            myQueRen(click);
        }
    }


    /**
     * The review screen opens for a result, so returning from it reloads the details and can
     * switch the button to the reviewed label.
     */
    public void myPingJia(boolean click) {
        if (click) {
            Intent intent = new Intent();
            intent.setClass(this, QuPingJiaActivity.class);
            intent.putExtra("id", myData.getList().getId());
            startActivityForResult(intent, Api.EVALUATE_CODE);
        }
    }

    /**
     * A null audience URL is read as "not live yet", and the teacher name is toasted. Otherwise
     * the Polyv login chain starts with the course's channel id, an empty vid and the fixed Polyv
     * account values.
     */
    public void myWebZhiBo(boolean click, CurriculumDetailsBean detailsBean) {
        if (click) {
            if (detailsBean.getList().getAudience_url() == null) {
                MyToast.MyStringToast(detailsBean.getTeacher().getT_username() + "未开播哦~！");
            } else {
                checkToken("YOUR_POLYV_USER_ID", "YOUR_POLYV_APP_SECRET",//保利威userId.appSecret
                        detailsBean.getList().getChannelId(), "", "YOUR_POLYV_APP_ID");//频道号.vid.appId
            }
        }
    }

    /**
     * Free is decided by exact string equality with "0.00". A price of "0.00" sends the free-buy
     * request (Handler case 4, which reloads on success). Any other text, even "0" or "0.0", opens
     * the order confirmation screen with the course bean. That screen returns for a result and
     * triggers a reload.
     */
    public void myQueRen(boolean click) {
        if (click) {
            if (myData.getList().getPrice().equals("0.00")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", myData.getList().getId());
                analysisHttp.myPostRegMessage(map, handler, Api.FREE_BUY_URL, 4);
            } else {
                Intent intent = new Intent();
                intent.setClass(this, QueRenDdActivity.class);
                intent.putExtra("data", myData.getList());
                startActivityForResult(intent, Api.RECHARGE_CODE);
            }
        }
    }

    /**
     * Used for catalogue taps. The lesson's video URL and thumbnail are loaded into the existing
     * player only when the course is bought; otherwise a purchase prompt is toasted.
     */
    public void myVideo(String video, String url) {
        if (myData.getBuy().equals("1")) {
            jiecaoPlayer.setUp(video, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
            jiecaoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getApplication())
                    .load(url)
                    .into(jiecaoPlayer.thumbImageView);
        } else {
            MyToast.MyStringToast("请购买该课程观看~！");
        }
    }

    /**
     * Reports learning progress for the course (gid) and the last tapped lesson (cid). cid is the
     * empty string until a lesson is tapped. Nothing is sent before details load. The reply uses
     * code 7.
     */
    private void myLive(String type) {
        if (myData != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("gid", myData.getList().getId());
            map.put("cid", myCid);
            map.put("type", type);
            analysisHttp.myPostRegMessage(map, handler, Api.START_LEARN_URL, 7);
        }
    }

    /**
     * If the video player consumes the back press, the activity stays open; otherwise back behaves
     * normally.
     */
    @Override
    public void onBackPressed() {
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Playback is released whenever the page leaves the foreground, and type "2" is reported for
     * the current lesson.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
        myLive("2");
    }

    /**
     * Every returned result reloads the details with mId, whatever the request or result code,
     * including a cancelled one. This is how purchase, review and download screens refresh this
     * page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mId);
        myLogin(map, handler);
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        //MobLink场景还原的回调
        HashMap<String, Object> params = scene.getParams();
        // Scenes without an id are ignored. When no user is logged in, the course id is saved
        // under "myId", the login screen opens, and this page finishes.
        if (params.get("id") != null) {
            if (DataUtils.getLoginConfig(this).getId().isEmpty()) {
                mId = (String) params.get("id");
                SPUtils.setSharedStringData(this, "myId", mId);
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                // When logged in, the invite value is stored and the details reload with the scene's
                // id (mId is null when the link started this screen).
                SPUtils.setSharedStringData(this, "yqm", (String) params.get("yqm"));
                mId = (String) params.get("id");
                HashMap<String, String> map = new HashMap<>();
                map.put("id", mId);
                myLogin(map, handler);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, so MobLink can restore a scene from
        // a link that arrives while this activity already exists.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Polyv requests still in flight must not start the classroom after the page is gone.
        if (getTokenDisposable != null) {
            getTokenDisposable.dispose();
        }
        if (verifyDispose != null) {
            verifyDispose.dispose();
        }
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
    }

    /**
     * checkLoginToken takes appId before channel and vid, which is a different order from this
     * method's parameters. On success, the three Polyv clients get the app id and secret, live
     * status is requested, and the chat domain is stored. Failures and errors are shown as toasts
     * by failedStatus or errorStatus. The disposable is kept so onDestroy can cancel it.
     */
    private void checkToken(String userId, String appSecret, String channel, String vid, String appId) {
        getTokenDisposable = PolyvLoginManager.checkLoginToken(userId, appSecret, appId, channel, vid,
                new PolyvrResponseCallback<PolyvChatDomain>() {
                    @Override
                    public void onSuccess(final PolyvChatDomain responseBean) {
                        PolyvLinkMicClient.getInstance().setAppIdSecret(appId, "YOUR_POLYV_APP_SECRET");
                        PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, "YOUR_POLYV_APP_SECRET");
                        PolyvVodSDKClient.getInstance().initConfig(appId, "YOUR_POLYV_APP_SECRET");
                        requestLiveStatus(userId);
                        PolyvChatDomainManager.getInstance().setChatDomain(responseBean);
                    }

                    @Override
                    public void onFailure(PolyvResponseBean<PolyvChatDomain> responseBean) {
                        super.onFailure(responseBean);
                        failedStatus(responseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        errorStatus(e);
                    }
                });
    }

    /**
     * The status payload is a comma-separated string, and its second field decides the layout. For
     * "x,alone", split gives ["x","alone"], so isAlone is true; any other second field gives
     * false. The payload needs at least two fields. The rtc type comes from a further detail
     * request before the classroom opens.
     */
    private void requestLiveStatus(final String userId) {
        verifyDispose = PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi()
                        .geLiveStatusJson(myData.getList().getChannelId()),
                new PolyvrResponseCallback<PolyvLiveStatusVO>() {
                    @Override
                    public void onSuccess(PolyvLiveStatusVO liveStatusVO) {
                        final boolean isAlone = "alone".equals(liveStatusVO.getData().split(",")[1]);
                        requestLiveDetail(new Consumer<String>() {
                            @Override
                            public void accept(String rtcType) throws Exception {
                                startActivityForLive(userId, isAlone, rtcType);
                            }
                        });
                    }

                    @Override
                    public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> responseBean) {
                        super.onFailure(responseBean);
                        failedStatus(responseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        errorStatus(e);
                    }
                });
    }

    /**
     * Shows the Polyv failure message as a long toast.
     */
    public void failedStatus(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Logs the throwable first. For an HTTP error, the raw error body is toasted, and if reading
     * it fails that is only printed. Any other error toasts its message.
     */
    public void errorStatus(Throwable e) {
        PolyvCommonLog.exception(e);
        if (e instanceof HttpException) {
            try {
                ToastUtils.showLong(((HttpException) e).response().errorBody().string());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            ToastUtils.showLong(e.getMessage());
        }
    }


    /**
     * Any earlier detail request is disposed first, so only the newest reply can open a classroom.
     * The rtc type from the reply is passed to the consumer, and exceptions the consumer throws
     * are printed, not rethrown. onFailure is not overridden here.
     */
    private void requestLiveDetail(final Consumer<String> onSuccess) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
        liveDetailDisposable = PolyvResponseExcutor.excuteUndefinData(
                PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(myData.getList().getChannelId()),
                new PolyvrResponseCallback<PolyvLiveClassDetailVO>() {
                    @Override
                    public void onSuccess(PolyvLiveClassDetailVO liveDetailVO) {
                        try {
                            onSuccess.accept(liveDetailVO.getData().getRtcType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        errorStatus(e);
                    }
                });
    }

    /**
     * The course uid must parse as an int, or a toast is shown and nothing opens. The parsed value
     * itself is not kept. The user's name and id are written to Polyv's static global config
     * before launch, so the watch screen reads them from there.
     */
    private void startActivityForLive(String userId, boolean isAlone, String rtcType) {
        try {
            Integer.parseInt(myData.getList().getUid());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("参与者Id格式错误");
            return;
        }
        PolyvVClassGlobalConfig.username = myData.getUser().getUsername();
        PolyvVClassGlobalConfig.viewerId = myData.getUser().getId();
        PolyvCloudClassHomeActivity.startActivityForLiveWithParticipant(this,
                myData.getList().getChannelId(), userId, isAlone, false, rtcType, myData.getUser().getAvatar());
    }



    /**
     * Holds a listener stored by setItemOnClickInterface.
     */
    public KcOnClick kcOnClick;

    /**
     * Callback that delivers a lesson's video URL, thumbnail image and lesson id. myFragment
     * installs one on the catalogue fragment through setKcOnClick.
     */
    public interface KcOnClick {
        void onItemClick(String video, String img, String cid);
    }

    public void setItemOnClickInterface(KcOnClick kcOnClick) {
        this.kcOnClick = kcOnClick;
    }

}
