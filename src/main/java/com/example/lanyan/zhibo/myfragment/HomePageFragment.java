/*
 * Builds the home screen: four child fragments in a MyViewPager with a tab strip whose titles
 * follow the same order, plus a search entry. onCreateView inflates and binds the layout, then
 * myInit creates fresh child fragments, a BaseFragmentAdapter on the child fragment manager and
 * the tab setup on every call. A page change scrolls the tab strip to the selected tab, and
 * tapping search opens SearchActivity with type "1".
 */
package com.example.lanyan.zhibo.myfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.SearchActivity;
import com.example.lanyan.zhibo.adapter.BaseFragmentAdapter;
import com.example.lanyan.zhibo.fragment.shouye.JiangShiFrament;
import com.example.lanyan.zhibo.fragment.shouye.KeChengFrament;
import com.example.lanyan.zhibo.fragment.shouye.TuiJianFrament;
import com.example.lanyan.zhibo.fragment.shouye.XueXiFrament;
import com.example.lanyan.zhibo.myview.MyViewPager;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面的页面(附带4个子页面)
 */
public class HomePageFragment extends Fragment {
    /**
     * Filled by the generated binding in onCreateView and released again in onDestroyView.
     */
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    /**
     * 回调Activity
     **/
    private FragmentActivity activity;
    /**
     * 使用ButterKnife框架
     **/
    private Unbinder bind;
    /**
     * 存储缓存页面
     **/
    private View mView = null;
    /*
    推荐页面
     */
    private TuiJianFrament tuiJianFrament;
    /**
     * 讲师页面
     */
    private JiangShiFrament jiangShiFrament;
    /**
     * 课程页面
     */
    private KeChengFrament keChengFrament;
    /**
     * 学习中心页面
     */
    private XueXiFrament xueXiFrament;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated only while mView is null; onDestroyView clears it along with
        // bind, so each recreated view is inflated anew.
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_home_page, container, false);
            bind = ButterKnife.bind(activity);
        }
        // myInit needs viewPager and tabs, so the fields are bound before it runs.
        unbinder = ButterKnife.bind(this, mView);
        myInit();
        return mView;
    }

    /**
     * 页面初始化
     **/
    private void myInit() {
        //设置标题
        List<String> dataBeans = new ArrayList<String>();
        //添加fragment
        List<Fragment> mNewsFragmentList = new ArrayList<>();

        // Title i labels fragment i of mNewsFragmentList, so both lists must keep the same order
        // and length: index 2, "课程优选", is KeChengFrament.
        dataBeans.add("推荐");
        dataBeans.add("讲师");
        dataBeans.add("课程优选");
        dataBeans.add("学习中心");
        // New child instances are made on every myInit, replacing the ones held in these fields.
        tuiJianFrament = new TuiJianFrament();
        jiangShiFrament = new JiangShiFrament();
        keChengFrament = new KeChengFrament();
        xueXiFrament = new XueXiFrament();
        mNewsFragmentList.add(tuiJianFrament);
        mNewsFragmentList.add(jiangShiFrament);
        mNewsFragmentList.add(keChengFrament);
        mNewsFragmentList.add(xueXiFrament);
        //设置适配器
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(
                getChildFragmentManager(), mNewsFragmentList, dataBeans);
        viewPager.setAdapter(fragmentAdapter);
        // With four pages, keeping three off-screen pages on each side of the current one leaves
        // all four created while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Tabs are created from the adapter now attached to viewPager, so this call has to come
        // after setAdapter.
        tabs.setupWithViewPager(viewPager);
        // 动态设置tabLayout的mode
        MyUtils.dynamicSetTabLayoutMode(tabs);
        //设置页面切换的监听
        setPageChangeListener();
        //初始化样式
        MyUtils.initTabView(dataBeans, tabs, viewPager);
    }

    /**
     * 滑动事件
     */
    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip's scroll position and selected tab in step when the page
                // changes by swipe.
                tabs.setScrollPosition(position, 0f, true); //自动切换滚动的位置
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        // Releases the bindings made on mView in this onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);

                break;
        }
    }
}
