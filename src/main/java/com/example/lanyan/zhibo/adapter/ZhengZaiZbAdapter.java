/*
 * Binds purchased-course rows of type CoursesPurchasedBean.LiveBean, filling in a price-type
 * badge, a title and a cover. A tap on the row starts CourseXqActivity with the item's id as the
 * "mid" extra. Apart from the item type, the binding steps match the adapter for OverBean rows.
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

import java.util.List;

/**
 * 函数功能：正在直播
 */

public class ZhengZaiZbAdapter extends BaseQuickAdapter<CoursesPurchasedBean.LiveBean,BaseViewHolder> {
    /**
     * Shared fallback drawable, used both while the cover loads and when it fails.
     */
    private int defaultImg=R.mipmap.ic_banner_error;
    public ZhengZaiZbAdapter(int layoutResId, @Nullable List<CoursesPurchasedBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoursesPurchasedBean.LiveBean item) {
        // Visibility is set in both branches, so a recycled row never keeps a badge from an
        // earlier item. The price type must be non-null because isEmpty is called on it.
        if (item.getPrice_type().isEmpty()){
            helper.setVisible(R.id.price_type_tv,false);
        }else {
            helper.setVisible(R.id.price_type_tv,true);
            helper.setText(R.id.price_type_tv,item.getPrice_type());
        }
        helper.setText(R.id.title_tv,item.getTitle());
        //图片
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(defaultImg)
                .diskCacheStrategy( DiskCacheStrategy.AUTOMATIC )
                .into((ImageView)helper.getView(R.id.img));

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
