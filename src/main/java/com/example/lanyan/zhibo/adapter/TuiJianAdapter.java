/*
 * Binds the recommended courses from the index data into rows of title, details and cover image.
 * Tapping a row opens the course detail screen for that course.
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

public class TuiJianAdapter extends BaseQuickAdapter<IndexBean.CurriculumBean,BaseViewHolder> {
    public TuiJianAdapter(int layoutResId, @Nullable List<IndexBean.CurriculumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,final IndexBean.CurriculumBean item) {
        helper.setText(R.id.all_title,item.getTitle());
        helper.setText(R.id.all_details,item.getDetails());

        // The cover is center-cropped and loaded without a transition. The banner error image
        // shows while loading and when the load fails, and Glide chooses the disk cache strategy
        // automatically.
        Glide.with(mContext).load(item.getImg()).centerCrop().dontAnimate()
                .placeholder(R.mipmap.ic_banner_error)
                .error(R.mipmap.ic_banner_error)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) helper.getView(R.id.all_img));

        // Re-set on each bind so the click carries the id of the course now in this row, passed as
        // "mid".
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,CourseXqActivity.class);
                intent.putExtra("mid",item.getId());
                mContext.startActivity(intent);
            }
        });

    }
}
