/*
 * Binds collection-activity rows showing who collected a course, when, and the course cover. When
 * more than one person collected it, a strip of up to five collector avatars is added. convert
 * picks a single-collector or multi-collector layout from getCollect_count(). myTitle then loads
 * the avatars asynchronously and hands the bitmaps to the overlap view once all of them have
 * arrived. Tapping the row opens the course detail screen with the course id.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.bean.CollectMyBean;
import com.example.lanyan.zhibo.utils.ImageOverlapView2;
import com.example.lanyan.zhibo.utils.MyUtils;
import com.example.lanyan.zhibo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ShouCangAdapter extends BaseQuickAdapter<CollectMyBean,BaseViewHolder> {

    /**
     * Serves as both the placeholder and the error image for the course cover.
     */
    private int defaultImg= R.mipmap.ic_banner_error;


    public ShouCangAdapter(int layoutResId, @Nullable List<CollectMyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CollectMyBean item) {

        // Both branches read getCollect().get(0), so the collect list must hold at least one
        // entry. A count of exactly 1 shows that collector's name and time. Any other count shows
        // the first name with "等N人".
        if (item.getCollect_count()==1) {
            helper.setText(R.id.username_tv,item.getCollect().get(0).getUser().getUsername());

            helper.setText(R.id.time_tv, item.getCollect().get(0).getTime());
            helper.setText(R.id.title_tv,"收藏了作品 【"+item.getTitle()+"】");
            ImageView headerImg =helper.getView(R.id.avatar_img);
            MyUtils.displayRound(mContext,headerImg, item.getCollect().get(0).getUser().getAvatar());

            // Set here as well as in the other branch because recycled holders keep their last
            // visibility. The avatar strip is emptied for the same reason.
            helper.setVisible(R.id.dian_tv,false);
            myTitle((ImageOverlapView2) helper.getView(R.id.image_overlap),new ArrayList<String>());

        }else {

            helper.setText(R.id.username_tv,item.getCollect().get(0).getUser().getUsername());
            // Cleared because the multi-collector row shows no time. Without this, a recycled
            // holder would keep the time from its last single-collector row.
            helper.setText(R.id.time_tv,"");
            helper.setText(R.id.title_tv,"等"+item.getCollect_count()+"人收藏了作品 【"+item.getTitle()+"】");

            ImageView user1 =helper.getView(R.id.avatar_img);
            MyUtils.displayRound(mContext,user1,item.getCollect().get(0).getUser().getAvatar());

            ImageOverlapView2 imageOverlap = helper.getView(R.id.image_overlap);

            List<String> urlList=new ArrayList<>();
            int sum;
            // The strip is capped at five avatars, with the cap taken from the list size rather
            // than getCollect_count(). With 7 entries, sum is 5 and dian_tv is shown; with 3
            // entries, sum is 3 and dian_tv is hidden.
            if (item.getCollect().size()>=5){

                sum=5;

                helper.setVisible(R.id.dian_tv,true);

            }else {
                sum=item.getCollect().size();
                helper.setVisible(R.id.dian_tv,false);

            }

            for (int i= 0;i<sum;i++){

                urlList.add(item.getCollect().get(i).getUser().getAvatar());

            }

            myTitle(imageOverlap,urlList);

        }

        // The cover is center-cropped and loaded without a transition. defaultImg shows while the
        // cover loads and also when the load fails.
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop().dontAnimate()
                .placeholder(defaultImg)
                .error(defaultImg)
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
    }

    /**
     * Empties the overlap view, then loads each avatar through Glide and passes the bitmaps to it
     * only after every load has delivered, and only while the view is still bound to this urlList
     * (a recycled holder drops the loads of its earlier bind). Bitmaps are appended in the order
     * the loads finish, which need not match urlList order.
     */
    private void myTitle(final ImageOverlapView2 imageOverlap, final List<String> urlList){
        final List<Bitmap> bitmaps = new ArrayList<>();
        // The tag is set before any load starts. Every bind passes a newly created list, so the
        // reference check in the callback can tell this bind's loads from an earlier bind's, even
        // when both carry the same URLs.
        imageOverlap.setTag(urlList);
        // Emptied first so a recycled view never shows the previous bind's avatars. With an empty
        // urlList no load starts, and the view stays empty.
        imageOverlap.setData(null,0,0,0);
        for (String url : urlList) {

            Glide.with(mContext).load(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    bitmaps.add(MyUtils.DrawableToBitmap(resource));

                    // The count check waits for the last load to arrive. The == check, not equals,
                    // rejects callbacks left over from an earlier bind. If any load fails,
                    // onResourceReady is never called for it, so the count is never reached and
                    // the view stays empty.
                    if (bitmaps.size()==urlList.size() && imageOverlap.getTag()==urlList){
                        imageOverlap.setData(bitmaps, ScreenUtils.dip2px(mContext,20), ScreenUtils.dip2px(mContext,1),ScreenUtils.dip2px(mContext,6.5f));
                    }
                }
            });
        }

    }

}
