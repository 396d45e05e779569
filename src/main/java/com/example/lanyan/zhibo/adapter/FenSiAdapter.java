/*
 * Binds each MyFansBean into a list row and opens a detail screen when the row is tapped. convert
 * fills the text fields and round avatar from the nested user object and the bean's counts, then
 * attaches a click listener that starts JiangShiXqActivity with the bean's uid under the "mid"
 * extra. The user object must be non-null, since three of the lines read from it directly.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.JiangShiXqActivity;
import com.example.lanyan.zhibo.bean.MyFansBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

public class FenSiAdapter extends BaseQuickAdapter<MyFansBean, BaseViewHolder> {

    public FenSiAdapter(int layoutResId, @Nullable List<MyFansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyFansBean item) {
        helper.setText(R.id.username_tv, item.getUser().getUsername());
        helper.setText(R.id.details_tv, item.getUser().getDetails());
        // Both counts share one field, e.g. 12 works and 30 fans read "作品：12  粉丝：30".
        helper.setText(R.id.curriculum_number_tv, "作品：" + item.getCurriculum_number() + "  粉丝：" + item.getFans_number());
        MyUtils.displayRound(mContext, (ImageView) helper.getView(R.id.avatar_img), item.getUser().getAvatar());

        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is final, so the listener captures this row's bean; rebinding a recycled
                // row replaces the listener.
                Intent intent = new Intent(mContext, JiangShiXqActivity.class);
                intent.putExtra("mid", item.getUid());
                mContext.startActivity(intent);
            }
        });
    }
}
