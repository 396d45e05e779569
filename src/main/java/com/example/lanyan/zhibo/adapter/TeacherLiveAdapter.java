/*
 * Lists a teacher's courses with title, details and cover, and marks rows that have no usable live
 * channel. A row has none when getLive() is null or its scene is "ppt". convert (through
 * mySceneType) and the click handler apply the same test, so the marker and the click behaviour
 * agree. Tapping a row that has a channel opens the live login screen with the channel id and
 * password; otherwise a toast names the course.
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
import com.easefun.polyvrtmp.activity.PolyvLoginActivity;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.TeacherLiveListBean;
import com.example.lanyan.zhibo.utils.MyToast;

import java.util.List;

public class TeacherLiveAdapter extends BaseQuickAdapter<TeacherLiveListBean,BaseViewHolder> {
    public TeacherLiveAdapter(int layoutResId, @Nullable List<TeacherLiveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherLiveListBean item) {

        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.deputy_tv,item.getDetails());

        // With no live object there is no scene to read, so the marker is shown directly instead
        // of going through mySceneType.
        if (item.getLive()==null){
            helper.setVisible(R.id.zanwu_tv,true);

        }else {
            mySceneType(item.getLive().getScene(),helper);

        }


        // Center-cropped with no transition; the banner error image covers both loading and
        // failure.
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop().dontAnimate()
                .placeholder(R.mipmap.ic_banner_error)
                .error(R.mipmap.ic_banner_error)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) helper.getView(R.id.img));

        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item.getLive()==null){

                    MyToast.MyStringToast(item.getTitle()+"暂无频道~！");

                }else {

                    // Same "ppt" test as in mySceneType. getScene() must be non-null whenever a
                    // live object is present.
                    if (item.getLive().getScene().equals("ppt")){

                        MyToast.MyStringToast(item.getTitle()+"暂无频道~！");

                    }else {

                        Intent intent = new Intent(mContext, PolyvLoginActivity.class);
                        intent.putExtra("channelId", item.getLive().getChannelId());
                        intent.putExtra("channelPasswd", item.getLive().getChannelPasswd());
                        mContext.startActivity(intent);

                    }
                }
            }
        });

    }
    /**
     * Sets zanwu_tv in both branches, so a recycled holder never keeps the marker from its
     * previous row.
     */
    private void mySceneType(String scene,BaseViewHolder helper){

        if (scene.equals("ppt")){

            helper.setVisible(R.id.zanwu_tv,true);
        }else {
            helper.setVisible(R.id.zanwu_tv,false);

        }

    }
}
