/*
 * Binds MyWorksBean rows with a title, a price, a combined time and lesson-count line, and a
 * cover. Tapping a row opens CourseXqActivity for the item's id under the "mid" extra. The base
 * adapter calls convert once per bound row.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.bean.MyWorksBean;

import java.util.List;

public class ZuoPinAdapter extends BaseQuickAdapter<MyWorksBean,BaseViewHolder> {
    public ZuoPinAdapter(int layoutResId, @Nullable List<MyWorksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyWorksBean item) {
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.price_tv,item.getPrice());
        // The time and state are joined by two spaces and followed by the fixed suffix. For
        // example, time "10:00" and state 3 give "10:00  3课时".
        helper.setText(R.id.time_tv,item.getTime()+"  "+item.getState()+"课时");
        // The fallback image is used while loading and on error, and the cover is centre-cropped
        // with no fade-in.
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.ic_banner_error)
                .error(R.mipmap.ic_banner_error)
                .diskCacheStrategy( DiskCacheStrategy.AUTOMATIC )
                .into((ImageView)helper.getView(R.id.img));
        //点击事件
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CourseXqActivity.class);
                intent.putExtra("mid",item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
