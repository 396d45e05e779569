/*
 * Binds MyWorksBean rows with a title, a price-type text and a cover image. Tapping a row starts
 * CourseXqActivity with the item's id in the "mid" extra. The base adapter calls convert for each
 * row as it is bound.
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
import com.example.lanyan.zhibo.bean.MyWorksBean;

import java.util.List;

public class ZhiBoListAdapter extends BaseQuickAdapter<MyWorksBean,BaseViewHolder> {
    /**
     * A single fallback drawable is used as both the placeholder and the error image.
     */
    private int defaultImg=R.mipmap.ic_banner_error;
    public ZhiBoListAdapter(int layoutResId, @Nullable List<MyWorksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyWorksBean item) {
        helper.setText(R.id.title_tv,item.getTitle());
        // The price type is written straight into the text view, with no empty check or visibility
        // change, so an empty value just shows blank text.
        helper.setText(R.id.price_type,item.getPrice_type());
        ImageView img = helper.getView(R.id.img);
        // The cover is centre-cropped and loaded without animation, and the fallback shows until
        // the load ends or when it fails.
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
