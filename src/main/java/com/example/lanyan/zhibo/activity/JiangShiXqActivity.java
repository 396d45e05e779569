/*
 * Shows a teacher's detail page: onCreate binds the views, and init builds three tabbed fragment
 * pages and posts the teacher id read from the intent's "mid" extra. The activity's handler turns
 * the reply into header text, an avatar, colored labels and data for each fragment. Every server
 * reply reaches that one handler as a JSON string in msg.obj, and msg.what tells which request it
 * answers: 1 details, 2 follow, 3 unfollow, 4 user info for chat. The details reply is kept in
 * myData, and the follow and chat buttons do nothing until it is set, since their requests take
 * the teacher id from it.
 */
package com.example.lanyan.zhibo.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.BaseFragmentAdapter;
import com.example.lanyan.zhibo.bean.BiaoQianBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.bean.TeacherDetailsBean;
import com.example.lanyan.zhibo.bean.UserInformationBean;
import com.example.lanyan.zhibo.fragment.jiangshixq.JiangShiJsFrament;
import com.example.lanyan.zhibo.fragment.jiangshixq.JiangShiKcFrament;
import com.example.lanyan.zhibo.fragment.jiangshixq.JiangShiZbFrament;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.http.HttpClient;
import com.example.lanyan.zhibo.myview.ViewPagerForScrollView;
import com.example.lanyan.zhibo.utils.MyToast;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.RongUtils;
import com.example.lanyan.zhibo.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 讲师详情页
 */
public class JiangShiXqActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.t_username_tv)
    TextView tUsernameTv;
    @BindView(R.id.details_tv)
    TextView detailsTv;//详情
    @BindView(R.id.age_tv)
    TextView ageTv;//年龄
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.curriculum_count_tv)
    TextView curriculumCountTv;//授课根数
    @BindView(R.id.fans_number_tv)
    TextView fansNumberTv;//讲师粉丝数
    @BindView(R.id.follow_tv)
    TextView followTv;//关注
    @BindView(R.id.siliao_tv)
    TextView siliaoTv;//私聊


    /**
     * Created in init before the details request goes out, so the handler can hand each fragment
     * its part of the reply.
     */
    private JiangShiJsFrament jiangShiJsFrament;
    private JiangShiKcFrament jiangShiKcFrament;
    private JiangShiZbFrament jiangShiZbFrament;
    private AnalysisHttp analysisHttp;
    /**
     * Last successful details reply, null until one arrives; its follow flag ("1" means followed)
     * decides which request the follow button sends.
     */
    private TeacherDetailsBean myData;
    /**
     * Teacher id sent as "id" in the details request; it becomes null if the intent has no "mid"
     * extra, since getStringExtra returns null then.
     */
    private String mid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiang_shi_xq);
        // Binding must come first, because the toolbar listener below and init both use the bound
        // view fields.
        ButterKnife.bind(this);
        mid = getIntent().getStringExtra("mid");
        analysisHttp=new AnalysisHttp(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, so older devices simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        init();
    }
    /**
     * Builds one label per cate_title entry from its title and color; Color.parseColor throws
     * IllegalArgumentException for a string it does not recognise as a color.
     */
    private void myInitData(List<TeacherDetailsBean.ListBean.CateTitleBean> cate_title) {
        ArrayList<BiaoQianBean> testList = new ArrayList<>();
        for (TeacherDetailsBean.ListBean.CateTitleBean titleBean : cate_title) {
            BiaoQianBean biaoQianBean = new BiaoQianBean();
            biaoQianBean.setName(titleBean.getTitle());
            biaoQianBean.setMyColor(Color.parseColor(titleBean.getColor()));
            testList.add(biaoQianBean);
        }

        labels.setLabels(testList, new LabelsView.LabelTextProvider<BiaoQianBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, BiaoQianBean data) {
                // Each background call replaces the one before it, so the label ends up with the
                // GradientDrawable: 30 px corners, with a 1 px stroke and a fill both in the
                // label's own color.
                label.setBackgroundColor(data.getMyColor());
                label.setBackgroundResource(R.drawable.yuanjiao_sanshi_baise);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(30);
                drawable.setStroke(1, data.getMyColor());
                drawable.setColor(data.getMyColor());
                label.setBackgroundDrawable(drawable);
                return data.getName();
            }
        });
    }

    /**
     * Titles and fragments are added in the same order, so tab i shows fragment i.
     */
    private void init() {
        List<String> dataBeans = new ArrayList<>();
        List<Fragment> mNewsFragmentList = new ArrayList<>();
        dataBeans.add("介绍");
        dataBeans.add("课程");
        dataBeans.add("直播");
        jiangShiJsFrament = new JiangShiJsFrament();
         jiangShiKcFrament=new JiangShiKcFrament();
         jiangShiZbFrament=new JiangShiZbFrament();
        mNewsFragmentList.add(jiangShiJsFrament);
        mNewsFragmentList.add(jiangShiKcFrament);
        mNewsFragmentList.add(jiangShiZbFrament);
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(
                getSupportFragmentManager(), mNewsFragmentList, dataBeans);
        viewPager.setAdapter(fragmentAdapter);// 给ViewPager设置适配器
        // With three pages a limit of 2 keeps every page alive. From page 0, pages 1 and 2 are in
        // reach, and from page 2, pages 0 and 1 are, so no fragment is rebuilt when tabs switch.
        viewPager.setOffscreenPageLimit(2);// 设置缓存的页面数量
        tabs.setupWithViewPager(viewPager);// 将TabLayout和ViewPager关联起来。
        MyUtils.dynamicSetTabLayoutMode(tabs);
        setPageChangeListener(mNewsFragmentList,dataBeans);
        MyUtils.initTabView(dataBeans,tabs,viewPager);
        //获取数据
        HashMap<String, String> map = new HashMap<>();
        map.put("id",mid);
        myLogin(map,handler);
    }
    private void setPageChangeListener(final List<Fragment> mNewsFragmentList, final List<String>  dataBeans) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page that was swiped to.
                tabs.setScrollPosition(position, 0, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Created with no Looper argument while the activity is being constructed, so handleMessage
     * runs on the UI thread and may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every case parses the same envelope first; code "200" means success, and getMsg
            // holds the server's text.
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    if (data.getCode().equals("200")){
                        // Skips the whole update when the bound view field is null, so nothing
                        // below writes to unbound views.
                        if (tUsernameTv == null) return;
                        TeacherDetailsBean detailsBean = JSON.parseObject(data.getData(), TeacherDetailsBean.class);
                        // Saved for the follow and chat buttons, which read the teacher id and the
                        // follow flag from it.
                        myData=detailsBean;
                        tUsernameTv.setText(detailsBean.getList().getT_username());
                        detailsTv.setText(detailsBean.getList().getDetails());
                        ageTv.setText(detailsBean.getList().getT_age());
                        curriculumCountTv.setText(detailsBean.getCurriculum_count());
                        fansNumberTv.setText(detailsBean.getFans_number());
                        Glide.with(JiangShiXqActivity.this).load(detailsBean.getList().getAvatar()).into(avatarImg);
                        //初始化数据
                        myInitData(detailsBean.getList().getCate_title());
                        //是否关注
                        if (detailsBean.getFollow().equals("1")){
                            //已关注
                            followTv.setText("已关注");
                            followTv.setBackgroundResource(R.drawable.yuanjiao_wu_huise_one);
                        }else{
                            followTv.setText("+ 关注");
                            followTv.setBackgroundResource(R.drawable.yuanjiao_wu_huangse);
                        }
                        // Each fragment gets its own part of the reply: the text content, the
                        // course list and the live list.
                        jiangShiJsFrament.setData(detailsBean.getList().getT_content());
                        jiangShiKcFrament.setData(detailsBean.getCurriculum());
                        jiangShiZbFrament.setData(detailsBean.getLive());
                    }
                    break;
                case 2://关注
                    if (data.getCode().equals("200")){
                        // Setting the flag to "1" makes the next tap send the unfollow request
                        // instead of follow.
                        myData.setFollow("1");
                        followTv.setText("已关注");
                        followTv.setBackgroundResource(R.drawable.yuanjiao_wu_huise_one);
                    }
                    // The toast shows the server message whether or not the request succeeded.
                    MyToast.MyStringToast(data.getMsg());
                    break;
                case 3://取消关注
                    if (data.getCode().equals("200")){
                        // Flag "0" makes the next tap send a follow request again.
                        myData.setFollow("0");
                        followTv.setText("+ 关注");
                        followTv.setBackgroundResource(R.drawable.yuanjiao_wu_huangse);
                    }
                    MyToast.MyStringToast(data.getMsg());
                    break;
                case 4:
                    if (data.getCode().equals("200")) {
                        // Starts chat setup with the "ryToken" stored in shared preferences plus
                        // the uid, username and avatar from this reply.
                        UserInformationBean detailsBean = JSON.parseObject(data.getData(), UserInformationBean.class);
                        //融云初始化
                        RongUtils.myInit(JiangShiXqActivity.this, SPUtils.getSharedStringData(JiangShiXqActivity.this, "ryToken"), detailsBean.getUid(), detailsBean.getUsername(), detailsBean.getAvatar());
                    }
                    break;

            }
        }
    };
    /**
     * The reply is always posted as what = 1. A failure shows a toast, and the views keep their
     * layout values.
     */
    public void myLogin(HashMap<String,String> map,Handler handler){
        // The handler parameter hides the field of the same name; the only caller passes that
        // field, so replies reach the handleMessage above.
        HttpClient.getInstance(this).post(Api.TEACHER_DETAILS_URL, map, new HttpClient.MyCallback() {
            @Override
            public void success(Response response) throws IOException {
                Message msg = Message.obtain();
                // The whole body is read into one string, which handleMessage then parses as JSON.
                msg.obj = response.body().string();
                msg.what=1;
                handler.sendMessage(msg);
            }
            @Override
            public void failed(IOException e) {
                // post runs the toast on the handler's thread rather than on the thread the
                // callback uses.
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
     * ButterKnife routes clicks on these three views here.
     */
    @OnClick({R.id.iv_back, R.id.follow_tv,R.id.siliao_tv})
    public void onViewClicked(View view) {
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.follow_tv:
                // 讲师详情尚未加载
                if (myData == null) break;
                // Flag "1" sends an unfollow request (reply what 3); any other value sends a
                // follow request (what 2). Both send the teacher's list id.
                if (myData.getFollow().equals("1")){
                    map.put("id",myData.getList().getId());
                    analysisHttp.myPostRegMessage(map,handler,Api.UNFOLLOW_URL,3);
                }else{
                    map.put("id",myData.getList().getId());
                    analysisHttp.myPostRegMessage(map,handler,Api.FOLLOW_URL,2);
                }
                break;
            case R.id.siliao_tv:
                if (myData == null) break;
                // The teacher's list id is sent as "userid", and the reply comes back as what 4,
                // which starts chat setup.
                map.put("userid",myData.getList().getId());
                analysisHttp.myPostRegMessage(map,handler,Api.USERINFORMATION_URL,4);
                break;
        }
    }
}
