/*
 * Hosts the four bottom-tab pages in R.id.main_frame and switches between them by hiding and
 * showing fragments. onCreate binds the tab TextViews, stores the activity in the static instance
 * and restores the selected index; myInit then creates or recovers each page and applies that
 * selection. A tab tap goes through onViewClicked to showPage, which swaps page visibility and
 * calls setTab to recolour the tabs. myIndex is the shared state: onSaveInstanceState saves it
 * under "index" and onCreate reads it back.
 */
package com.example.lanyan.zhibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.myfragment.CourseFragment;
import com.example.lanyan.zhibo.myfragment.HomePageFragment;
import com.example.lanyan.zhibo.myfragment.LivePageFragment;
import com.example.lanyan.zhibo.myfragment.PersonalCenterFragment;

/**
 * 主页面：底部四个标签（首页、课程、直播、我的）。
 * The four pages are added once and then only shown or hidden, so their cached views (and the
 * activity bindings each page makes) stay alive while this screen lives.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The running home screen; SheZhiActivity finishes it on logout.
     */
    public static MainActivity instance;

    @BindView(R.id.shou_ye_tv)
    TextView shouYeTv;
    @BindView(R.id.ke_cheng_tv)
    TextView keChengTv;
    @BindView(R.id.zhi_bo_tv)
    TextView zhiBoTv;
    @BindView(R.id.wo_de_tv)
    TextView woDeTv;

    /**
     * Indexed by tab: 0 home, 1 course, 2 live, 3 personal, matching newPage and the tab array in
     * setTab.
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * Index of the visible page; 0 on a fresh start.
     */
    private int myIndex = 0;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = this;
        if (savedInstanceState != null) {
            // The key matches onSaveInstanceState; a missing key falls back to the home tab.
            myIndex = savedInstanceState.getInt("index", 0);
        }
        myInit();
    }

    /**
     * Pages restored by the FragmentManager after a recreation are reused by tag.
     */
    private void myInit() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = manager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = newPage(i);
                transaction.add(R.id.main_frame, fragments[i], "tab" + i);
            }
            // Every page, new or restored, gets an explicit show or hide, so after recreation only
            // the saved tab is visible.
            if (i == myIndex) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        // setTab touches only the tab views, so it does not have to wait for the asynchronous
        // commit.
        setTab(myIndex);
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new CourseFragment();
            case 2:
                return new LivePageFragment();
            default:
                return new PersonalCenterFragment();
        }
    }

    /**
     * 切换页面
     */
    private void showPage(int index) {
        // Tapping the tab that is already selected does nothing.
        if (index == myIndex) {
            return;
        }
        // Example: with myIndex 0, tapping ke_cheng_tv hides fragments[0], shows fragments[1] and
        // sets myIndex to 1.
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[myIndex])
                .show(fragments[index])
                .commit();
        myIndex = index;
        setTab(index);
    }

    /**
     * 底部标签样式：选中为橙色
     */
    private void setTab(int index) {
        TextView[] tabs = {shouYeTv, keChengTv, zhiBoTv, woDeTv};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // The selected tab turns orange #FA7C20 and the rest turn grey #666666; setSelected
            // drives any state-list resources on the tab.
            tabs[i].setTextColor(i == index ? Color.parseColor("#FA7C20") : Color.parseColor("#666666"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", myIndex);
    }

    @OnClick({R.id.shou_ye_tv, R.id.ke_cheng_tv, R.id.zhi_bo_tv, R.id.wo_de_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shou_ye_tv:
                showPage(0);
                break;
            case R.id.ke_cheng_tv:
                showPage(1);
                break;
            case R.id.zhi_bo_tv:
                showPage(2);
                break;
            case R.id.wo_de_tv:
                showPage(3);
                break;
        }
    }
}
