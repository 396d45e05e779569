/*
 * Binds each TeacherDetailsBean.LiveBean to one list row. The row shows the title, a price-type
 * label that appears only when non-empty, and a cover image loaded by Glide. Tapping the row's
 * all_layout opens CourseXqActivity with the item's id under the "mid" extra.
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
import com.example.lanyan.zhibo.bean.TeacherDetailsBean;

import java.util.List;

public class JiangShiZbAdapter extends BaseQuickAdapter<TeacherDetailsBean.LiveBean, BaseViewHolder> {
    /**
     * One image resource serves as both the placeholder and the error image for the cover. A row
     * shows it while loading and again when the load fails.
     */
    private int defaultImg=R.mipmap.ic_banner_error;
    public JiangShiZbAdapter(int layoutResId, @Nullable List<TeacherDetailsBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherDetailsBean.LiveBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        // Rows are recycled, so visibility is set on both branches. Setting it only when empty
        // would leave the label hidden for a later row that does have a price type.
        if (item.getPrice_type().isEmpty()){
            helper.setVisible(R.id.price_type,false);
        }else {
            helper.setVisible(R.id.price_type,true);

        }
        helper.setText(R.id.price_type, item.getPrice_type());
        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img);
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
