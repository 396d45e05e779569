/*
 * Binds reward records: the sender's name, a line built from the gift count and gift name, the
 * time, and the gift price behind ￥.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.RewardRecordBean;

import java.util.List;

public class DaShangAdapter extends BaseQuickAdapter<RewardRecordBean, BaseViewHolder> {
    public DaShangAdapter(int layoutResId, @Nullable List<RewardRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardRecordBean item) {
        helper.setText(R.id.type_name_tv, item.getUsername());
        // For example, a count of 3 and gift name X give 送我3个X.
        helper.setText(R.id.type_title_tv, "送我" + item.getGoodNum() + "个" + item.getGoodName());
        helper.setText(R.id.time_tv, item.getTime());
        helper.setText(R.id.price_tv, "￥" + item.getGoodPrice());
    }
}
