/*
 * Builds the invite-friends screen as two tabs: a friend list and a friend-discovery page. Each
 * tab is a fragment inside a MyViewPager fed by BaseFragmentAdapter. The tab titles and the
 * fragments are kept in two parallel lists. The TabLayout is linked to the pager before the
 * MyUtils helpers adjust its mode and tab views. A page-change listener keeps the tab indicator on
 * the selected page.
 */
package com.example.lanyan.zhibo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.BaseFragmentAdapter;
import com.example.lanyan.zhibo.fragment.yaoqing.FaXianHyFrament;
import com.example.lanyan.zhibo.fragment.yaoqing.HaoYouListFrament;
import com.example.lanyan.zhibo.myview.MyViewPager;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */
public class YaoQingHyActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    private HaoYouListFrament haoYouListFrament;
    private FaXianHyFrament faXianHyFrament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_qing_hy);
        ButterKnife.bind(this);
        myInit();
    }

    private void myInit() {
        // The two lists are parallel: the title at index i labels the fragment at index i, so they
        // must be added in the same order.
        List<String> dataBeans = new ArrayList<>();
        List<Fragment> mNewsFragmentList = new ArrayList<>();
        dataBeans.add("好友列表");
        dataBeans.add("发现好友");
        haoYouListFrament = new HaoYouListFrament();
        faXianHyFrament = new FaXianHyFrament();
        mNewsFragmentList.add(haoYouListFrament);
        mNewsFragmentList.add(faXianHyFrament);

        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mNewsFragmentList, dataBeans);
        viewPager.setAdapter(fragmentAdapter);
        // There are only two pages, so a limit of 3 keeps both fragments held once created.
        viewPager.setOffscreenPageLimit(3);
        // Links the tabs to the pager, so tapping a tab selects its page.
        tabs.setupWithViewPager(viewPager);
        MyUtils.dynamicSetTabLayoutMode(tabs);
        // The listener is added before initTabView runs.
        setPageChangeListener();
        MyUtils.initTabView(dataBeans,tabs,viewPager);
    }

    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator to the page that was swiped to, without an offset.
                tabs.setScrollPosition(position, 0f, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The back button closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
