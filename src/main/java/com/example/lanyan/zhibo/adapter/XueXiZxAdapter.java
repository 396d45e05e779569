/*
 * Binds course-centre rows from LearningCenterBean.ResultBean, giving each row a title, a time
 * text and a cover image. Tapping a row opens CourseXqActivity for that course's id. The base
 * adapter calls convert for each bound row and provides mContext for image loading and navigation.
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
import com.example.lanyan.zhibo.bean.LearningCenterBean;

import java.util.List;

/**
 * 函数功能：课程中心
 */

public class XueXiZxAdapter extends BaseQuickAdapter<LearningCenterBean.ResultBean,BaseViewHolder> {
    public XueXiZxAdapter(int layoutResId, @Nullable List<LearningCenterBean.ResultBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final LearningCenterBean.ResultBean item) {
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.item_tv,item.getTime());
        // The cover is centre-cropped without animation, and the shared fallback image shows while
        // loading and on failure.
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.ic_banner_error)
                .error(R.mipmap.ic_banner_error)
                .diskCacheStrategy( DiskCacheStrategy.AUTOMATIC )
                .into((ImageView)helper.getView(R.id.img));
        //点击事件
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CourseXqActivity.class);
                // Any change to the "mid" key must be matched wherever CourseXqActivity reads its
                // extras.
                intent.putExtra("mid",item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
