/*
 * Shows the OverBean entries from CoursesPurchasedBean that the host supplies through setData.
 * They appear in a two-column staggered grid, and no data is fetched here. initAdapter, run from
 * onCreateView, creates mAdapter, so setData must come after the view exists. The view is kept in
 * mView across onCreateView calls and dropped in onDestroyView.
 */
package com.example.lanyan.zhibo.fragment.yigou;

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

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.YiJieShuAdapter;
import com.example.lanyan.zhibo.bean.CoursesPurchasedBean;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.List;

public class YiJieShuFrament extends Fragment {

    private FragmentActivity activity;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder bind;
    private View mView = null;
    private YiJieShuAdapter mAdapter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a missing cached view leads to inflation and the activity binding. The fragment
        // binding and initAdapter run on each call.
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_fa_xian_hy, container, false);
            bind = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        initAdapter();
        return mView;
    }

    /**
     * Replaces all shown items. Before onCreateView has created mAdapter, this call throws a
     * NullPointerException.
     */
    public void setData(List<CoursesPurchasedBean.OverBean> overBeans) {
        mAdapter.setNewData(overBeans);
    }

    private void initAdapter() {
        //设置是瀑布流还是线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The item layout item_zheng_zai_zb_list is shared with ZhengZaiZbFrament. The null data
        // gives an empty grid until setData runs.
        mAdapter = new YiJieShuAdapter(R.layout.item_zheng_zai_zb_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);

        // This replaces the LinearLayoutManager set above, so the list is laid out as a vertical
        // staggered grid of two columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is non-null only after a fresh inflation. Clearing mView here means the next
        // onCreateView builds the view again.
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }

}
