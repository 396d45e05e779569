/*
 * Binds each LiveIndexBean.LiveBean to one row: title, the user's username and round avatar, price
 * text, and a centre-cropped cover loaded by Glide. The cover uses ic_banner_error as both
 * placeholder and error image. A tap on all_layout starts CourseXqActivity with the item id in the
 * "mid" extra.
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
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

/**
 * 首页直播
 */
public class LiveAdapter extends BaseQuickAdapter<LiveIndexBean.LiveBean,BaseViewHolder>{
    public LiveAdapter(int layoutResId, @Nullable List<LiveIndexBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveIndexBean.LiveBean item) {
        helper.setText(R.id.title_tv,item.getTitle());
        // The user object must be present for every item, because the username here and the avatar
        // below are both read from it.
        helper.setText(R.id.username_tv,item.getUser().getUsername());
        helper.setText(R.id.price_tv,item.getPrice());
        MyUtils.displayRound(mContext,(ImageView) helper.getView(R.id.avatar_img),item.getUser().getAvatar());
        // dontAnimate turns off Glide's transition, so a recycled row switches directly from the
        // placeholder to its own cover.
        Glide.with(mContext).load(item.getImg()).centerCrop().dontAnimate().placeholder(R.mipmap.ic_banner_error).error(R.mipmap.ic_banner_error).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) helper.getView(R.id.img));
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
