/*
 * Binds each LiveIndexBean.HotCurriculumBean to a row with its title, details text and a
 * centre-cropped cover. Tapping all_layout opens CourseXqActivity with that item's id under "mid".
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
import com.example.lanyan.zhibo.bean.LiveIndexBean;

import java.util.List;

/**
 * 直播分类
 */
public class LiveTitleAdapter extends BaseQuickAdapter<LiveIndexBean.HotCurriculumBean,BaseViewHolder>{
    public LiveTitleAdapter(int layoutResId, @Nullable List<LiveIndexBean.HotCurriculumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveIndexBean.HotCurriculumBean item) {
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.deputy_tv,item.getDetails());
        // Placeholder and error both use ic_banner_error, so a missing or failed image still fills
        // the slot.
        Glide.with(mContext).load(item.getImg()).centerCrop().dontAnimate().placeholder(R.mipmap.ic_banner_error).error(R.mipmap.ic_banner_error).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) helper.getView(R.id.img));
        // The listener is set again on every bind and captures this call's final item. A recycled
        // row therefore opens the course it currently shows, not the one it showed before.
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,CourseXqActivity.class);
                intent.putExtra("mid",item.getId());
                mContext.startActivity(intent);
            }
        });

    }
}
