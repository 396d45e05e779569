/*
 * Shows one withdrawal record per row: its type title, time, status title and amount, with no
 * click handling.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.CashRecordBean;

import java.util.List;

public class TiXianListAdapter extends BaseQuickAdapter<CashRecordBean,BaseViewHolder> {
    public TiXianListAdapter(int layoutResId, @Nullable List<CashRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,CashRecordBean item) {

        helper.setText(R.id.type_title_tv,item.getType_title());

        helper.setText(R.id.time_tv,item.getTime());
        helper.setText(R.id.status_title,item.getStatus_title());
        // The amount gets a "￥" prefix, so a price of "50" shows as "￥50".
        helper.setText(R.id.price_tv,"￥"+item.getPrice());


    }
}
