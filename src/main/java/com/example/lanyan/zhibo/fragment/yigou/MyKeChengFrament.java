/*
 * Shows a vertical list of purchased-course entries that the host pushes in through setData. No
 * request is made here. mAdapter is created in onCreateView through initAdapter, so setData works
 * only once the view has been created. The view is cached in mView and reused until onDestroyView
 * clears it.
 */
package com.example.lanyan.zhibo.fragment.yigou;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.adapter.MyKeChengAdapter;
import com.example.lanyan.zhibo.bean.CoursesPurchasedBean;
import com.example.lanyan.zhibo.utils.CustomAnimation;

import java.util.List;

public class MyKeChengFrament extends Fragment {

    private FragmentActivity activity;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder bind;
    private View mView = null;
    private MyKeChengAdapter mAdapter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and the activity binding run only when no cached view exists. The fragment
        // binding and adapter setup are redone on every call.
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
     * Each call swaps in the whole list. mAdapter is null until onCreateView has run initAdapter,
     * so a call before that throws a NullPointerException.
     */
    public void setData(List<CoursesPurchasedBean.CurriculumBean> curriculum) {
        mAdapter.setNewData(curriculum);
    }

    private void initAdapter() {

        //设置是瀑布流还是线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With null data the list starts empty until setData supplies items.
        mAdapter = new MyKeChengAdapter(R.layout.item_wo_de_kc_list, null);
        mAdapter.openLoadAnimation(new CustomAnimation());
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is set only after a fresh inflation, so clearing mView here forces the next
        // onCreateView to inflate and bind again.
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }

}
