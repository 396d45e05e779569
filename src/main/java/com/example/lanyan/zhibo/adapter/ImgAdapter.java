/*
 * Shows a grid of image strings in which an empty string marks the add tile. That entry shows
 * tian_jia_img and opens the photo picker through Picture.choosePhoto when tapped, while every
 * other entry is a URL loaded with Glide.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.utils.Picture;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Shown as the placeholder while a real image loads.
     */
    private int defaultImg = R.mipmap.ic_banner_error;

    public ImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String img) {
        ImageView ima = helper.getView(R.id.img);
        // img must not be null, since isEmpty is called on it. The add tile's image has no
        // placeholder or error setting.
        if (img.isEmpty()) {
            Glide.with(mContext).load(R.mipmap.tian_jia_img).into(ima);
            ima.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second argument is passed as true; its meaning is set by
                    // Picture.choosePhoto.
                    Picture.choosePhoto(mContext, true);
                }
            });
        } else {
            // A real URL shows the banner while loading and iv_wuzuopin if the load fails. A
            // recycled add tile's click listener is removed, so a tap does not open the picker.
            ima.setOnClickListener(null);
            Glide.with(mContext)
                    .load(img)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(defaultImg)
                    .error(R.drawable.iv_wuzuopin)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(ima);
        }
    }
}
