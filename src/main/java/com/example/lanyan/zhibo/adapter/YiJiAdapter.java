/*
 * Binds referral-friend rows from DistributeFriendsBean, showing each friend's user name, detail
 * text and avatar.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.DistributeFriendsBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

/**
 * 函数功能：一级分销
 */

public class YiJiAdapter extends BaseQuickAdapter<DistributeFriendsBean,BaseViewHolder> {
    public YiJiAdapter(int layoutResId, @Nullable List<DistributeFriendsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributeFriendsBean item) {
        helper.setText(R.id.username_tv,item.getUsername());
        helper.setText(R.id.details,item.getDetails());
        // Avatar loading is delegated to MyUtils.displayRound, which receives the adapter's
        // context, this row's ImageView and the item's avatar value.
        MyUtils.displayRound(mContext,(ImageView)helper.getView(R.id.avatar_img),item.getAvatar());
    }
}
