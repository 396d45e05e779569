/*
 * Shows each DistributeRebeatBean as a plain row of type title, time and price, with no click
 * handling.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.DistributeRebeatBean;

import java.util.List;

public class FenXiaoAdapter extends BaseQuickAdapter<DistributeRebeatBean, BaseViewHolder> {
    public FenXiaoAdapter(int layoutResId, @Nullable List<DistributeRebeatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributeRebeatBean item) {
        helper.setText(R.id.type_title_tv, item.getType_title());
        helper.setText(R.id.time_tv, item.getTime());
        // The price is shown as the bean gives it behind a yuan sign, e.g. "15.00" becomes
        // "￥15.00"; no rounding or formatting is done here.
        helper.setText(R.id.price_tv, "￥" + item.getPrice());
    }
}
