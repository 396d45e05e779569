/*
 * Binds recharge options (price and gold amount) and keeps a highlight flag per adapter position
 * in isCheck. setData and setAddData rebuild or extend the flags, marking the first entry of each
 * batch. convert paints a row by its flag and then clears it. A tap reports the gold, id and
 * position to the listener, sets that row's flag and redraws all rows.
 */
package com.example.lanyan.zhibo.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.GoldPriceBean;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiMoneyAdapter extends BaseQuickAdapter<GoldPriceBean, BaseViewHolder> {
    /**
     * Highlight flag per adapter position, e.g. after setData with three options it is [true,
     * false, false]; it needs an entry for every position that gets bound.
     */
    List<Boolean> isCheck = new ArrayList<>();

    public interface ItemOnClickInterface {
        void onItemClick(String msg, String id, int index);
    }

    public ChongZhiMoneyAdapter(int layoutResId, @Nullable List<GoldPriceBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rebuilds only the flags from the size of data and redraws; the rows themselves come from the
     * adapter's own data.
     */
    public void setData(List<GoldPriceBean> data) {
        isCheck.clear();
        for (int i = 0; i < data.size(); i++) {
            if (i==0){
                isCheck.add(true);
            }else {
                isCheck.add(false);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void setAddData(List<GoldPriceBean> data) {
        // Appends flags for another batch, again marking its first entry, e.g. [true, false] plus
        // two options gives [true, false, true, false].
        for (int i = 0; i < data.size(); i++) {
            if (i==0){
                isCheck.add(true);
            }else {
                isCheck.add(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldPriceBean item) {
        helper.setText(R.id.price_tv, "￥" + item.getPrice());
        helper.setText(R.id.gold_tv, item.getGold());

        // Highlighted rows get the orange outline drawable and orange text, others the grey
        // drawable and grey text. Both branches set every view because holders are recycled.
        if (isCheck.get(helper.getPosition())) {
            helper.setBackgroundRes(R.id.all_layout, R.drawable.yuanbian_wu_huise_one);
            helper.setTextColor(R.id.gold_tv, Color.parseColor("#FA7C20"));
            helper.setTextColor(R.id.gold_tvs, Color.parseColor("#FA7C20"));
            helper.setTextColor(R.id.price_tv, Color.parseColor("#FA7C20"));
        } else {
            helper.setBackgroundRes(R.id.all_layout, R.drawable.yuanjiao_wu_huise_twe);
            helper.setTextColor(R.id.gold_tv, Color.parseColor("#666666"));
            helper.setTextColor(R.id.gold_tvs, Color.parseColor("#666666"));
            helper.setTextColor(R.id.price_tv, Color.parseColor("#999999"));
        }

        // Clears the flag once the row is painted, so the row stays highlighted only until it is
        // bound again, unless a tap sets the flag anew.
        isCheck.set(helper.getPosition(), false);

        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the flag is set and the redraw runs, and it must
                // be registered before any tap.
                itemOnClickInterface.onItemClick(item.getGold(), item.getId(), helper.getPosition());
                isCheck.set(helper.getPosition(), true);
                notifyDataSetChanged();
            }
        });
    }


    public ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }
}
