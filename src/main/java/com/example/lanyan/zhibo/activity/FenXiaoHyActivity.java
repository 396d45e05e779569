/*
 * Two-tab screen that shows first-level and second-level friends, each in its own fragment inside
 * a MyViewPager with a TabLayout. The tab titles and the fragments are built as parallel lists and
 * passed together to BaseFragmentAdapter, so their order must match. After the tabs are linked to
 * the pager, a page-change listener and MyUtils helpers adjust the tab mode and tab clicks.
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
import com.example.lanyan.zhibo.fragment.fenxiao.ErJiFrament;
import com.example.lanyan.zhibo.fragment.fenxiao.YiJiFrament;
import com.example.lanyan.zhibo.myview.MyViewPager;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class FenXiaoHyActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    private YiJiFrament yiJiFrament;
    private ErJiFrament erJiFrament;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_xiao_hy);
        ButterKnife.bind(this);
        myInit();
    }

    private void myInit() {
        List<String> dataBeans = new ArrayList<>();
        List<Fragment> mNewsFragmentList = new ArrayList<>();
        // Index 0 of the titles pairs with yiJiFrament and index 1 with erJiFrament; adding a tab
        // means adding to both lists in the same order.
        dataBeans.add("一级好友");
        dataBeans.add("二级好友");
        yiJiFrament = new YiJiFrament();
        erJiFrament = new ErJiFrament();
        mNewsFragmentList.add(yiJiFrament);
        mNewsFragmentList.add(erJiFrament);
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mNewsFragmentList, dataBeans);
        viewPager.setAdapter(fragmentAdapter);

        /**设置当前页面以外缓存的页面数*/
        viewPager.setOffscreenPageLimit(3);
        // Must follow setAdapter so the tabs are built from the adapter's titles.
        tabs.setupWithViewPager(viewPager);

        /**动态设置TabLayout的模式*/
        MyUtils.dynamicSetTabLayoutMode(tabs);
        //当viewpager发生改变的时候，tab标签也要适应改变
        setPageChangeListener();
        //设置tab标签的点击，可以用来控制viewpager是否滑动
        MyUtils.initTabView(dataBeans, tabs, viewPager);
    }

    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator to the selected page with no offset, and the true
                // argument also updates the selected tab.
                tabs.setScrollPosition(position, 0f, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
