/*
 * Lists the user's collected courses with title, owner name and avatar, and cover image. Each row
 * has two tap targets. The whole row opens the course detail screen. The quxiao area instead
 * passes the course id and row position to the listener registered through
 * setItemOnClickInterface.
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
import com.example.lanyan.zhibo.bean.MyCollectBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

public class WoDeScAdapter extends BaseQuickAdapter<MyCollectBean,BaseViewHolder> {


    /**
     * Called from the quxiao click without a null check, so it must be set before that area is
     * tapped.
     */
    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onItemClick(String mid,int position);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }



    public WoDeScAdapter(int layoutResId, @Nullable List<MyCollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final MyCollectBean item) {


            helper.setText(R.id.title_tv, item.getTitle());
            helper.setText(R.id.username_tv, item.getUsername());

        ImageView userImg= helper.getView(R.id.avatar_img);
        MyUtils.displayRound(mContext,userImg,item.getAvatar());

            // The banner error image serves as both placeholder and error image, so a recycled row
            // does not keep showing the previous cover while the new one loads.
            Glide.with(mContext).load(item.getImg()).centerCrop().dontAnimate()
                    .placeholder(R.mipmap.ic_banner_error)
                    .error(R.mipmap.ic_banner_error)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into((ImageView) helper.getView(R.id.img));

        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,CourseXqActivity.class);
                intent.putExtra("mid",item.getId());
                mContext.startActivity(intent);
            }
        });


        helper.setOnClickListener(R.id.quxiao_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Sends the same id the detail screen receives under "mid". The position is read at
               // tap time.
               itemOnClickInterface.onItemClick(item.getId(),helper.getPosition());
            }
        });

    }


}
