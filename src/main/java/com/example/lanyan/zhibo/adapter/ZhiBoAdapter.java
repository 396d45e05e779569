/*
 * Binds MyLiveBean rows by loading only the cover image, with no text set. Tapping a row opens
 * CourseXqActivity, passing the item's id as the "mid" extra.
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
import com.example.lanyan.zhibo.bean.MyLiveBean;

import java.util.List;

/**
 * 函数功能：直播
 */

public class ZhiBoAdapter extends BaseQuickAdapter<MyLiveBean,BaseViewHolder> {
    /**
     * Fallback drawable used both as the loading placeholder and as the error image.
     */
    private int defaultImg=R.mipmap.ic_banner_error;
    public ZhiBoAdapter(int layoutResId, @Nullable List<MyLiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyLiveBean item) {
        // getView returns its generic type, so the view is assigned to ImageView without a cast
        // and then used as the load target.
        ImageView img = helper.getView(R.id.img);

        // The cover is centre-cropped with no fade-in, and the cache strategy is left to Glide's
        // automatic choice.
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(defaultImg)
                .diskCacheStrategy( DiskCacheStrategy.AUTOMATIC )
                .into(img);
        //点击事件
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
