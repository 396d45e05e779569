/*
 * Binds course rows, showing the title, teacher name, ￥ price, a cover image loaded by Glide and
 * the teacher's round avatar. Tapping a row starts CourseXqActivity with the course id under the
 * extra key "mid".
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
import com.example.lanyan.zhibo.bean.CateListBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CateListBean.ListBean, BaseViewHolder> {

    public CourseListAdapter(int layoutResId, @Nullable List<CateListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateListBean.ListBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.t_username_tv, item.getTeacher().getT_username());
        helper.setText(R.id.price_tv, "￥" + item.getPrice());
        ImageView img = helper.getView(R.id.img);
        ImageView avatarImg = helper.getView(R.id.avatar_img);
        Glide.with(mContext).load(item.getImg()).into(img);
        MyUtils.displayRound(mContext, avatarImg, item.getTeacher().getAvatar());

        // The click listener is attached on each bind, so the intent carries the id of the item
        // now in this row; it is started from the adapter's context.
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
