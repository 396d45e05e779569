/*
 * Binds each FieryCurriculumBean course into a card with title, start time and lesson count,
 * current and struck-through old price, and a cover loaded by Glide. Tapping the card opens
 * CourseXqActivity with the course id under "mid".
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.bean.IndexCourseBean;

import java.util.List;

public class HbqgAdapter extends BaseQuickAdapter<IndexCourseBean.FieryCurriculumBean, BaseViewHolder> {
    public HbqgAdapter(int layoutResId, @Nullable List<IndexCourseBean.FieryCurriculumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexCourseBean.FieryCurriculumBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        // The start time and chapter count share one line; e.g. 12 chapters add " 12课时" after the
        // time.
        helper.setText(R.id.stime_tv, item.getStime() + " " + item.getChapter() + "课时");
        helper.setText(R.id.price_tv, "￥" + item.getPrice());
        helper.setText(R.id.yprice_tv, "￥" + item.getYprice());
        TextView ypriceTv = helper.getView(R.id.yprice_tv);
        // Strikes through the old price so it reads as a superseded figure beside price_tv.
        ypriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView img = helper.getView(R.id.img);
        // Plain Glide load with no placeholder, error image or cache option set.
        Glide.with(mContext).load(item.getImg()).into(img);
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseXqActivity.class);
                intent.putExtra("mid", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
