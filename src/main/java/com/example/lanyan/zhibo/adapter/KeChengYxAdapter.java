/*
 * Binds each IndexCourseBean.LiveBean to a list row. The row shows the title, the getFtime text,
 * the owner's username and round avatar, a cover image, and a status badge chosen from the live
 * status. Tapping all_layout opens CourseXqActivity with the item id as the "mid" extra.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.bean.IndexCourseBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

/**
 * 课程预热
 */
public class KeChengYxAdapter extends BaseQuickAdapter<IndexCourseBean.LiveBean,BaseViewHolder>{

    public KeChengYxAdapter(int layoutResId, @Nullable List<IndexCourseBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexCourseBean.LiveBean item) {
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.details_tv,item.getFtime());
        // getUser() must be non-null for every item, since both the username here and the avatar
        // below are read from it.
        helper.setText(R.id.username_tv,item.getUser().getUsername());
        ImageView iv_live_end = helper.getView(R.id.iv_live_end);
        String status_live = item.getStatus_live();
        // Only the exact string "END" selects end_img; any other value, null included, shows
        // live_img. Calling equals on the literal keeps a null status from throwing.
        if ("END".equals(status_live)) {
            iv_live_end.setImageResource(R.mipmap.end_img);
        } else {
            iv_live_end.setImageResource(R.mipmap.live_img);
        }
        ImageView img = helper.getView(R.id.img);
        ImageView avatar_img = helper.getView(R.id.avatar_img);
        Glide.with(mContext).load(item.getImg()).into(img);
        MyUtils.displayRound(mContext,avatar_img,item.getUser().getAvatar());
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
