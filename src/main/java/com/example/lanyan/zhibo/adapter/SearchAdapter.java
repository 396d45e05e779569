/*
 * Binds each search-result course into a list row with its title, start time and lesson count,
 * struck-through original price, cover image and current price. Tapping anywhere on the row opens
 * the course detail screen. The library calls convert on every bind, so each view whose state
 * differs between rows is set again on each call.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.bean.IndexSearchBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<IndexSearchBean,BaseViewHolder>{
    public SearchAdapter(int layoutResId, @Nullable List<IndexSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexSearchBean item) {
        TextView ypriceTv = helper.getView(R.id.yprice_tv);
        TextView priceTv= helper.getView(R.id.price_tv);
        TextView price_type= helper.getView(R.id.price_type);

        helper.setText(R.id.title_tv,item.getTitle());
        // For a chapter count of 12 this reads "<stime> 12课时", with a single space after the start
        // time.
        helper.setText(R.id.stime_tv,item.getStime()+" "+item.getChapter()+"课时");
        helper.setText(R.id.yprice_tv,"￥"+item.getYprice());
        // 原价加删除线
        ypriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView img= helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImg()).into(img);

        // Only the exact string "公开课" counts as free. It hides the original price, shows the
        // price_type label and writes "免费". Any other value, e.g. "99", shows the original price
        // and "￥99". getPrice() must not be null here.
        if (item.getPrice().equals("公开课")){
            ypriceTv.setVisibility(View.GONE);
            price_type.setVisibility(View.VISIBLE);
            priceTv.setText("免费");

        }else {
            ypriceTv.setVisibility(View.VISIBLE);
            price_type.setVisibility(View.GONE);
            priceTv.setText("￥"+item.getPrice());

        }

        // The listener is replaced on every bind so it holds the item now shown. The detail screen
        // receives that item's id under "mid".
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,CourseXqActivity.class);
                intent.putExtra("mid",item.getId());
                mContext.startActivity(intent);
            }
        });

    }
}
