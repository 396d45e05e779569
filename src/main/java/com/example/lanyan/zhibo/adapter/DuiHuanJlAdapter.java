/*
 * Fills each row: convert writes the gold count inside a fixed Chinese phrase, the price after a
 * yuan sign, and the time as given.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GoldRecordBean;

import java.util.List;

/**
 * 金币兑换记录：兑换的金币数、到账金额（元）、时间。Rows have no click handling.
 */
public class DuiHuanJlAdapter extends BaseQuickAdapter<GoldRecordBean.ListBean, BaseViewHolder> {
    /**
     * The row layout id comes from the caller; the list may be null, as its annotation allows.
     */
    public DuiHuanJlAdapter(int layoutResId, @Nullable List<GoldRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldRecordBean.ListBean item) {
        helper.setText(R.id.gold_tv, "兑换" + item.getGold() + "金币");
        helper.setText(R.id.price_tv, "￥" + item.getPrice());
        helper.setText(R.id.time_tv, item.getTime());
    }
}
