/*
 * Binds each CoursesPurchasedBean.CurriculumBean to a row showing the username, price, title, a
 * round avatar drawn through MyUtils.displayRound, and a Glide cover. A tap on all_layout opens
 * CourseXqActivity with the course id in the "mid" extra.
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
import com.example.lanyan.zhibo.bean.CoursesPurchasedBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

/**
 * 我的课程
 */
public class MyKeChengAdapter extends BaseQuickAdapter<CoursesPurchasedBean.CurriculumBean,BaseViewHolder>{
    /**
     * One resource is used as both the placeholder and the error image for the cover, so changing
     * it here changes both.
     */
    private int defaultImg=R.mipmap.ic_banner_error;

    public MyKeChengAdapter(int layoutResId, @Nullable List<CoursesPurchasedBean.CurriculumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoursesPurchasedBean.CurriculumBean item) {
        helper.setText(R.id.username_tv,item.getUsername());
        helper.setText(R.id.price,item.getPrice());
        helper.setText(R.id.title_tv,item.getTitle());
        MyUtils.displayRound(mContext,(ImageView) helper.getView(R.id.avatar_img),item.getAvatar());
        ImageView img = helper.getView(R.id.img);
        // centerCrop fills the image view and trims the overflow. AUTOMATIC lets Glide choose
        // which form of the image to keep in its disk cache.
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img);
        // The listener is attached to all_layout, so a tap anywhere inside that layout opens the
        // course.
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
