/*
 * Binds course category cards: each shows a title, an English title and a Glide-loaded image. Each
 * card also holds a nested list of the category's sub-items. On every bind, initAdapter gives the
 * inner RecyclerView a new CourseTextAdapter over item.getCategory(), laid out as a two-column
 * vertical staggered grid.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.CatesBean;

import java.util.List;

/**
 * 课程
 */
public class CourseAdapter extends BaseQuickAdapter<CatesBean.CateBean, BaseViewHolder> {

    public CourseAdapter(int layoutResId, @Nullable List<CatesBean.CateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatesBean.CateBean item) {
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.english_tv, item.getEnglish());

        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImg()).into(img);

        // Builds a fresh inner adapter on each bind, so a recycled card shows the current
        // category's sub-items and not the previous card's.
        initAdapter(mRecyclerView, item);
    }

    private void initAdapter(RecyclerView mRecyclerView, CatesBean.CateBean item) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CourseTextAdapter mAdapter = new CourseTextAdapter(R.layout.item_course_text, item.getCategory());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }
}
