/*
 * Binds purchased-course rows of type CoursesPurchasedBean.OverBean. Each row gets a price-type
 * badge, a title and a cover, and tapping the row opens CourseXqActivity with the course id under
 * the "mid" extra.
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
import com.example.lanyan.zhibo.bean.CoursesPurchasedBean;

import java.util.List;

public class YiJieShuAdapter extends BaseQuickAdapter<CoursesPurchasedBean.OverBean,BaseViewHolder> {
    /**
     * One fallback image serves as both the loading placeholder and the error image for every row.
     */
    private int defaultImg=R.mipmap.ic_banner_error;
    public YiJieShuAdapter(int layoutResId, @Nullable List<CoursesPurchasedBean.OverBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoursesPurchasedBean.OverBean item) {
        // An empty price type hides the badge, and any other value shows it with that text. Both
        // branches set visibility because a reused row may still hold the previous item's state.
        // getPrice_type() must be non-null, since isEmpty is called on it directly.
        if (item.getPrice_type().isEmpty()){
            helper.setVisible(R.id.price_type_tv,false);
        }else {
            helper.setVisible(R.id.price_type_tv,true);
            helper.setText(R.id.price_type_tv,item.getPrice_type());
        }
        helper.setText(R.id.title_tv,item.getTitle());
        //图片
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(defaultImg)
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
