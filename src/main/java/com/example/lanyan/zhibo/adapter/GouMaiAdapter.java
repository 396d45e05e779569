/*
 * Binds each OrderMyBean into a purchase row: buyer name, time and round avatar from the user,
 * plus the bought work's title and cover when the order carries one. Covers go through Glide with
 * a fallback drawable, and tapping the row opens CourseXqActivity with the order bean's id as
 * "mid".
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
import com.example.lanyan.zhibo.bean.OrderMyBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

public class GouMaiAdapter extends BaseQuickAdapter<OrderMyBean, BaseViewHolder> {
    /**
     * Drawable used as placeholder, as error image, and as the fixed image when the order has no
     * work.
     */
    private int defaultImg = R.mipmap.ic_banner_error;

    public GouMaiAdapter(int layoutResId, @Nullable List<OrderMyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderMyBean item) {
        helper.setText(R.id.username_tv, item.getUser().getUsername());
        helper.setText(R.id.time_tv, item.getTime());
        MyUtils.displayRound(mContext, (ImageView) helper.getView(R.id.avatar_img), item.getUser().getAvatar());
        // The title and cover come from getList(). Without it they are cleared, so a recycled row
        // does not keep the previous order's work.
        if (item.getList() != null) {
            // Wraps the work title, e.g. "Java" becomes "购买了作品 【Java】".
            helper.setText(R.id.title_tv, "购买了作品 【" + item.getList().getTitle() + "】");
            Glide.with(mContext)
                    .load(item.getList().getImg())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into((ImageView) helper.getView(R.id.img));
        } else {
            helper.setText(R.id.title_tv, "");
            // Clearing first cancels any load still pending for a recycled view, so a late cover
            // cannot overwrite the default set on the next line.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img));
            helper.setImageResource(R.id.img, defaultImg);
        }
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CourseXqActivity.class);
                // The extra is the order bean's own id, not an id read from getList().
                intent.putExtra("mid", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
