/*
 * Shows TeacherDetailsBean.LiveBean items that are handed in through setData, in a two-column
 * grid. The fragment makes no requests of its own. onCreateView binds the view and myInit builds
 * the adapter and wires load-more.
 */
package com.example.lanyan.zhibo.fragment.jiangshixq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.JiangShiZbAdapter;
import com.example.lanyan.zhibo.bean.TeacherDetailsBean;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.List;

public class JiangShiZbFrament extends Fragment {
    @BindView(R.id.tool_recyclerView)
    RecyclerView mRecyclerView;
    JiangShiZbAdapter mAdapter;
    private Unbinder bind;
    Unbinder unbinder;
    private FragmentActivity activity;
    private View mView = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView==null){
            activity = getActivity();
            // 使用 ButterKnife 注入 View
            mView = inflater.inflate(R.layout.fragment_jiang_shi_zb, container, false);
            bind  = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        myInit();
        return mView;
    }

    /**
     * Replaces the whole list. onCreateView must have run, since mAdapter only exists after
     * initAdapter.
     */
    public void setData(List<TeacherDetailsBean.LiveBean> live) {
        mAdapter.setNewData(live);
    }

    private void myInit() {
        // Creates mAdapter, which the listener call below needs.
        initAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },mRecyclerView);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data until setData supplies it.
        mAdapter = new JiangShiZbAdapter(R.layout.item_jiang_shi_zb,null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
        // This layout manager replaces the LinearLayoutManager set above, so the list is shown as
        // a vertical staggered grid with 2 columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * All rows come through setData, so load-more is ended as soon as it is asked.
     */
    private void loadMore() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached view and the activity binding so a later onCreateView inflates again;
        // unbinder is released every time.
        if (bind!=null){
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }
}
