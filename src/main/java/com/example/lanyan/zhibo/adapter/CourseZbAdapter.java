/*
 * Binds course comment rows: avatar, name, time, like count, content, and a like icon chosen by
 * the fabulous flag. The reping_tv header is shown only on the row at position 0, so it appears
 * once above the first comment. The rows have no click handling.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.CurriculumDetailsBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

public class CourseZbAdapter extends BaseQuickAdapter<CurriculumDetailsBean.CommentBean, BaseViewHolder> {

    public CourseZbAdapter(int layoutResId, @Nullable List<CurriculumDetailsBean.CommentBean> data) {
        super(layoutResId, data);
    }

    //默认加载中的图片
    private int defaultImg = R.mipmap.ic_banner_error;

    @Override
    protected void convert(BaseViewHolder helper, CurriculumDetailsBean.CommentBean item) {
        TextView repingTv = helper.getView(R.id.reping_tv);
        ImageView img = helper.getView(R.id.avatar_img);
        ImageView fabulousImg = helper.getView(R.id.fabulous_img);
        // Both branches set visibility because holders are reused; without the GONE branch, a
        // recycled first row would keep its header further down the list.
        if (helper.getPosition() == 0) {
            repingTv.setVisibility(View.VISIBLE);
        } else {
            repingTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.username_tv, item.getUsername());
        helper.setText(R.id.time_tv, item.getTime());
        // The empty-string prefix turns the count into text, e.g. 12 becomes "12"; an int passed
        // to setText would be read as a resource id.
        helper.setText(R.id.fabulous_number_tv, "" + item.getFabulous_number());
        helper.setText(R.id.content_tv, item.getContent());
        MyUtils.displayRound(mContext, img, item.getAvatar());

        // The like state is a string: "1" shows the liked icon, and anything else, such as "0",
        // shows the unliked one.
        if (item.getFabulous().equals("1")) {
            fabulousImg.setImageResource(R.mipmap.dian_zan_yd);
        } else {
            fabulousImg.setImageResource(R.mipmap.dian_zan_wd);
        }

    }
}
