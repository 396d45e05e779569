/*
 * Binds each IndexBean.HotCurriculumBean to a row using remen_title, remen_details and remen_img.
 * The cover is loaded through Glide with ic_banner_error as both placeholder and error image.
 * Tapping all_layout starts CourseXqActivity with the item id as the "mid" extra.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.bean.IndexBean;

import java.util.List;

/**
 * 热门课程
 */
public class ReMenAdapter extends BaseQuickAdapter<IndexBean.HotCurriculumBean,BaseViewHolder>{
    public ReMenAdapter(int layoutResId, @Nullable List<IndexBean.HotCurriculumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexBean.HotCurriculumBean item) {
        helper.setText(R.id.remen_title,item.getTitle());
        helper.setText(R.id.remen_details,item.getDetails());
        Glide.with(mContext).load(item.getImg()).centerCrop().dontAnimate().placeholder(R.mipmap.ic_banner_error).error(R.mipmap.ic_banner_error).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) helper.getView(R.id.remen_img));
        // Each bind replaces the row's listener, and that listener reads the final item captured
        // in this call. The course that opens therefore matches the row's current data.
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CourseXqActivity.class);
                intent.putExtra("mid",item.getId());
                mContext.startActivity(intent);
            }
        });


    }
}
