/*
 * Binds each CommentMyBean to a row showing the username, the time, a title line built by wrapping
 * the item title in fixed text, the comment content, a round avatar and a centre-cropped cover. No
 * click listener is set, so tapping a row does nothing in this adapter.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.CommentMyBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

/**
 * 我的评论
 */
public class PingLunAdapter extends BaseQuickAdapter<CommentMyBean, BaseViewHolder> {
    public PingLunAdapter(int layoutResId, @Nullable List<CommentMyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentMyBean item) {
        helper.setText(R.id.username_tv, item.getUsername());
        helper.setText(R.id.time_tv, item.getTime());
        // The title is joined to a fixed prefix and suffix by string concatenation, so a null
        // title is shown as the text "null".
        helper.setText(R.id.title_tv, "购买了作品【" + item.getTitle() + "】");
        helper.setText(R.id.content_tv, item.getContent());
        MyUtils.displayRound(mContext, (ImageView) helper.getView(R.id.avatar_img), item.getAvatar());
        Glide.with(mContext).load(item.getImg()).centerCrop().dontAnimate().placeholder(R.mipmap.ic_banner_error).error(R.mipmap.ic_banner_error).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) helper.getView(R.id.img));

    }
}
