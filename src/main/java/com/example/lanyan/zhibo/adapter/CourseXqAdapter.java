/*
 * Binds the image cards of a course's curriculum list and forwards taps to a listener. Each row
 * loads its image with Glide, center-cropped and without an animation, shows ic_banner_error while
 * loading and on failure, and uses automatic disk caching. A tap on all_layout calls
 * ItemOnClickInterface with the item's id and position, so setItemOnClickInterface must run before
 * any row is tapped.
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
import com.example.lanyan.zhibo.bean.CurriculumDetailsBean;

import java.util.List;

public class CourseXqAdapter extends BaseQuickAdapter<CurriculumDetailsBean.CurriculumBean, BaseViewHolder> {

    public CourseXqAdapter(int layoutResId, @Nullable List<CurriculumDetailsBean.CurriculumBean> data) {
        super(layoutResId, data);
    }

    /**
     * ************************************接口回调开始**************************
     */
    public interface ItemOnClickInterface {
        void onItemClick(String msg, int index);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public ItemOnClickInterface itemOnClickInterface;

    /**
     * ************************************接口回调结束******************************
     */

    //默认加载中的图片
    private int defaultImg = R.mipmap.ic_banner_error;

    @Override
    protected void convert(BaseViewHolder helper, CurriculumDetailsBean.CurriculumBean item) {

        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) helper.getView(R.id.img));

        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it is bound, so it follows
                // later inserts or removals.
                itemOnClickInterface.onItemClick(item.getId(), helper.getPosition());
            }
        });
    }
}
