/*
 * Binds each course of a TeacherDetailsBean into a row with title, price, time with lesson count,
 * and a Glide cover. Tapping the row opens CourseXqActivity with the course id as "mid".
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

public class JiangShiKcAdapter extends BaseQuickAdapter<TeacherDetailsBean.CurriculumBean, BaseViewHolder> {
    /**
     * Used as both placeholder and error image, so a missing or broken cover shows the same
     * drawable.
     */
    private int defaultImg = R.mipmap.ic_banner_error;

    public JiangShiKcAdapter(int layoutResId, @Nullable List<TeacherDetailsBean.CurriculumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherDetailsBean.CurriculumBean item) {

        helper.setText(R.id.title_tv, item.getTitle());
        // The price is shown as given, with no currency sign added.
        helper.setText(R.id.price_tv, item.getPrice());
        // E.g. chapter_number 8 appends " 8课时" after the time.
        helper.setText(R.id.item_tv, item.getTime() + " " + item.getChapter_number() + "课时");
        ImageView img = helper.getView(R.id.img_tv);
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
            public void onClick(View view) {
                // item is captured as final, so each row's listener opens the course it was bound
                // to.
                Intent intent = new Intent(mContext, CourseXqActivity.class);
                intent.putExtra("mid", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
