/*
 * Fills a gift-record row with the user name, a sentence built from the gift count and name, the
 * time and the gift price; rows have no click handling.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.RewardRecordBean;

import java.util.List;

public class SongLiAdapter extends BaseQuickAdapter<RewardRecordBean,BaseViewHolder> {
    public SongLiAdapter(int layoutResId, @Nullable List<RewardRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,RewardRecordBean item) {

        helper.setText(R.id.type_name_tv,item.getUsername());
        // With goodNum 3 and goodName "X", this reads "你送了3个X给".
        helper.setText(R.id.type_title_tv,"你送了"+item.getGoodNum()+"个"+item.getGoodName()+"给");
        helper.setText(R.id.time_tv,item.getTime());
        helper.setText(R.id.price_tv,item.getGoodPrice());

    }
}
