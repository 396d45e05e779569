/*
 * Binds learning-record rows, one LearnRecordBean per row. The outer record supplies the time
 * text, and the nested record from getList() supplies the title, the progress label, the
 * live-state icon and text, and a cover image. The base adapter calls convert for each bound row.
 * When the nested record exists, convert hands label styling to myAccomplish and the icon to
 * myState. When it is missing, convert blanks every view those steps touch, so a reused row shows
 * no leftover data.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.LearnRecordBean;

import java.util.List;

public class XueXiJlAdapter extends BaseQuickAdapter<LearnRecordBean,BaseViewHolder> {
    public XueXiJlAdapter(int layoutResId, @Nullable List<LearnRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnRecordBean item) {
        // The time comes from the outer record, so it is set before the null check and shows even
        // when the nested record is missing.
        helper.setText(R.id.time_tv,item.getTime());
        // Every field below is read through getList(), so the title, status, state icon and cover
        // are set from it when it is non-null and cleared when it is null (the row may be recycled).
        if (item.getList()!=null){
            helper.setText(R.id.title_tv,item.getList().getTitle());
            helper.setText(R.id.time_title_tv,item.getList().getTime_title());
            //时间与直播的完成状态
            myAccomplish(helper,item);
            //直播状态
            myState(helper,item);
            // The cover is centre-cropped with no fade-in, and the fallback image shows both while
            // loading and when the load fails.
            Glide.with(mContext)
                    .load(item.getList().getImg())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_banner_error)
                    .error(R.mipmap.ic_banner_error)
                    .diskCacheStrategy( DiskCacheStrategy.AUTOMATIC )
                    .into((ImageView)helper.getView(R.id.img));
        }else {
            helper.setText(R.id.title_tv,"");
            helper.setText(R.id.time_title_tv,"");
            helper.setVisible(R.id.time_title_img,false);
            helper.setText(R.id.state_title_tv,"");
            ((ImageView)helper.getView(R.id.state_title_img)).setImageDrawable(null);
            // Clearing cancels any request still pending on this reused view, so a late result for
            // an earlier row cannot replace the fallback image set on the next line.
            Glide.with(mContext).clear((ImageView)helper.getView(R.id.img));
            helper.setImageResource(R.id.img,R.mipmap.ic_banner_error);
        }
    }

    //直播状态
    private void myState(BaseViewHolder helper, LearnRecordBean item) {
        // Only states 0, 1 and 2 choose an icon, and any other value leaves the icon as it was.
        // The state text below is set in every case.
        if (item.getList().getState()==0){
            helper.setImageResource(R.id.state_title_img,R.mipmap.sanjiao_img);
        }else if (item.getList().getState()==1){
            helper.setImageResource(R.id.state_title_img,R.mipmap.luzhi_img);
        }else if(item.getList().getState()==2){
            helper.setImageResource(R.id.state_title_img,R.mipmap.zhuangtai_img);
        }
        helper.setText(R.id.state_title_tv,item.getList().getState_title());
    }

    //时间与直播的完成状态
    private void myAccomplish(BaseViewHolder helper, LearnRecordBean item) {
        // The label is compared with two fixed strings. The first shows the marker icon and uses
        // the subheading colour, and the second hides the icon and uses orange. Because equals is
        // called on getTime_title(), the label has to be non-null here.
        if (item.getList().getTime_title().equals("已完成")){
            helper.setVisible(R.id.time_title_img,true);
            helper.setTextColor(R.id.time_title_tv,mContext.getResources().getColor(R.color.subheading_color));
        }else if (item.getList().getTime_title().equals("上课中")){
            helper.setVisible(R.id.time_title_img,false);
            helper.setTextColor(R.id.time_title_tv,mContext.getResources().getColor(R.color.orange));
        }
    }
}
