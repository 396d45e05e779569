/*
 * Binds recharge record rows, showing each record's price behind a ￥ sign and its time; the rows
 * have no click handling.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.OnlineRecordBean;

import java.util.List;

public class ChongZhiAdapter extends BaseQuickAdapter<OnlineRecordBean, BaseViewHolder> {
    public ChongZhiAdapter(int layoutResId, @Nullable List<OnlineRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineRecordBean item) {
        // The price is concatenated as it is, e.g. 30 shows as ￥30.
        helper.setText(R.id.price_tv, "￥" + item.getPrice());
        helper.setText(R.id.time_tv, item.getTime());
    }
}
