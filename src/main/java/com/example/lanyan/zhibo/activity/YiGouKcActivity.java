/*
 * Shows purchased courses in three fragments inside a NoScrollViewPager. Pages are switched only
 * by the three text buttons, through setType. On create, one request fetches all purchased data.
 * The handler gives its curriculum, live and over parts to the fragments at pager pages 0, 1 and
 * 2. The request goes out before myInit creates the fragments. The reply is handled as a later
 * Handler message on the main thread, by which point the fragments exist.
 */
package com.example.lanyan.zhibo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.BaseFragmentAdapter;
import com.example.lanyan.zhibo.adapter.GouMaiAdapter;
import com.example.lanyan.zhibo.bean.CoursesPurchasedBean;
import com.example.lanyan.zhibo.bean.GeneralEntity;
import com.example.lanyan.zhibo.fragment.yigou.MyKeChengFrament;
import com.example.lanyan.zhibo.fragment.yigou.YiJieShuFrament;
import com.example.lanyan.zhibo.fragment.yigou.ZhengZaiZbFrament;
import com.example.lanyan.zhibo.http.AnalysisHttp;
import com.example.lanyan.zhibo.http.Api;
import com.example.lanyan.zhibo.myview.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YiGouKcActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.wo_de_kc_layout)
    TextView woDeKcLayout;
    @BindView(R.id.zheng_zai_zb_layout)
    TextView zhengZaiZbLayout;
    @BindView(R.id.yi_jie_shu_layout)
    TextView yiJieShuLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private GouMaiAdapter mAdapter;
    private AnalysisHttp analysisHttp;
    /**
     * Holds the most recently parsed purchase reply.
     */
    private CoursesPurchasedBean detailsBean;
    private MyKeChengFrament myKeChengFrament;
    private ZhengZaiZbFrament zhengZaiZbFrament;
    private YiJieShuFrament yiJieShuFrament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_gou_kc);
        ButterKnife.bind(this);
        analysisHttp = new AnalysisHttp(this);
        HashMap<String, String> map = new HashMap<>();
        // The request carries no parameters. Its reply is handled under what 1.
        analysisHttp.myPostRegMessage(map, handler, Api.COURSES_PURCHASED_URL, 1);
        myInit();
    }

    private void myInit() {
        // Titles and fragments are parallel lists. The fragment order here fixes which page each
        // setType value shows.
        List<String> dataBeans = new ArrayList<>();
        List<Fragment> mNewsFragmentList = new ArrayList<>();
        dataBeans.add("推荐");
        dataBeans.add("讲师");
        dataBeans.add("课程优选");
        myKeChengFrament = new MyKeChengFrament();
        zhengZaiZbFrament = new ZhengZaiZbFrament();
        yiJieShuFrament = new YiJieShuFrament();

        mNewsFragmentList.add(myKeChengFrament);
        mNewsFragmentList.add(zhengZaiZbFrament);
        mNewsFragmentList.add(yiJieShuFrament);

        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mNewsFragmentList, dataBeans);
        viewPager.setAdapter(fragmentAdapter);
        // With three pages, a limit of 2 keeps every page held from any current page.
        viewPager.setOffscreenPageLimit(2);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GeneralEntity data = JSON.parseObject((String) msg.obj, GeneralEntity.class);
            switch (msg.what) {
                case 1:
                    // On any other code the fragments receive no data.
                    if (data.getCode().equals("200")) {
                        detailsBean = JSON.parseObject(data.getData(), CoursesPurchasedBean.class);
                        // Each part goes to the fragment at the pager index that its button
                        // selects: curriculum to page 0, live to page 1 and over to page 2.
                        myKeChengFrament.setData(detailsBean.getCurriculum());
                        zhengZaiZbFrament.setData(detailsBean.getLive());
                        yiJieShuFrament.setData(detailsBean.getOver());
                    }
                    break;
            }
        }
    };

    /**
     * One handler serves the back button and the three page buttons. Each page button maps to
     * setType 1, 2 or 3.
     */
    @OnClick({R.id.iv_back, R.id.wo_de_kc_layout,
            R.id.zheng_zai_zb_layout, R.id.yi_jie_shu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wo_de_kc_layout:
                setType(1);
                break;
            case R.id.zheng_zai_zb_layout:
                setType(2);
                break;
            case R.id.yi_jie_shu_layout:
                setType(3);
                break;
        }
    }

    /**
     * Value i selects page i - 1. For example, setType(2) shows page 1, makes the middle button's
     * text white with the ygkc_bj_img background, and gives the other two #FF333333 text with
     * ygkc_to_bj_img. Any value other than 1, 2 or 3 changes nothing.
     */
    private void setType(int i) {
        if (i == 1) {
            woDeKcLayout.setTextColor(Color.parseColor("#FFFFFFFF"));
            zhengZaiZbLayout.setTextColor(Color.parseColor("#FF333333"));
            yiJieShuLayout.setTextColor(Color.parseColor("#FF333333"));

            woDeKcLayout.setBackgroundResource(R.mipmap.ygkc_bj_img);
            zhengZaiZbLayout.setBackgroundResource(R.mipmap.ygkc_to_bj_img);
            yiJieShuLayout.setBackgroundResource(R.mipmap.ygkc_to_bj_img);
            // The current page changes only here, because the pager is driven by these buttons.
            viewPager.setCurrentItem(0);
        } else if (i == 2) {
            woDeKcLayout.setTextColor(Color.parseColor("#FF333333"));
            zhengZaiZbLayout.setTextColor(Color.parseColor("#FFFFFFFF"));
            yiJieShuLayout.setTextColor(Color.parseColor("#FF333333"));

            woDeKcLayout.setBackgroundResource(R.mipmap.ygkc_to_bj_img);
            zhengZaiZbLayout.setBackgroundResource(R.mipmap.ygkc_bj_img);
            yiJieShuLayout.setBackgroundResource(R.mipmap.ygkc_to_bj_img);
            viewPager.setCurrentItem(1);
        } else if (i == 3) {
            woDeKcLayout.setTextColor(Color.parseColor("#FF333333"));
            zhengZaiZbLayout.setTextColor(Color.parseColor("#FF333333"));
            yiJieShuLayout.setTextColor(Color.parseColor("#FFFFFFFF"));

            woDeKcLayout.setBackgroundResource(R.mipmap.ygkc_to_bj_img);
            zhengZaiZbLayout.setBackgroundResource(R.mipmap.ygkc_to_bj_img);
            yiJieShuLayout.setBackgroundResource(R.mipmap.ygkc_bj_img);
            viewPager.setCurrentItem(2);
        }

    }
}
