/*
 * Loads each string of its list as a cover with Glide into a single ImageView; JiangShiAdapter
 * uses it for the inner grid of its lecturer cards.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;

import java.util.List;

public class JiangShiImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Placeholder while loading; a failed load shows iv_wuzuopin instead.
     */
    private int defaultImg = R.mipmap.ic_banner_error;

    public JiangShiImgAdapter(int layoutResId, @Nullable List<String> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String img) {
        ImageView imgview = helper.getView(R.id.img);
        // centerCrop fills the tile and dontAnimate drops the fade, so covers swap in at once when
        // rows rebind.
        Glide.with(mContext)
                .load(img)
                .centerCrop()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(R.drawable.iv_wuzuopin)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgview);

    }
}
