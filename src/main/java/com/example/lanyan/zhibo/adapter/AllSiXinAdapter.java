/*
 * Binds message rows: each shows the sender's name, round avatar, content, time and a read count.
 * A tap on the whole row goes to ItemOnClickInterface with the item's uid, so
 * setItemOnClickInterface must be called before any row is tapped.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.TeacherNewsBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

public class AllSiXinAdapter extends BaseQuickAdapter<TeacherNewsBean.ListBean, BaseViewHolder> {


    public interface ItemOnClickInterface {
        void onItemClick(String msg);
    }

    public ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public AllSiXinAdapter(int layoutResId, @Nullable List<TeacherNewsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherNewsBean.ListBean item) {
        // The read badge is hidden when getRead is 0 and otherwise shows the number. Both branches
        // are needed because recycled holders keep the previous row's visibility.
        if (item.getRead() == 0) {
            helper.setVisible(R.id.read_tv, false);
        } else {
            helper.setVisible(R.id.read_tv, true);
        }

        helper.setText(R.id.username_tv, item.getUser().getUsername());
        helper.setText(R.id.content_tv, item.getContent());
        helper.setText(R.id.time_tv, item.getTime());
        // Prefixed with an empty string so the count is shown as text, e.g. 3 becomes "3"; an int
        // passed to setText would be taken as a string resource id.
        helper.setText(R.id.read_tv, "" + item.getRead());

        //普通圆角图片
        ImageView avatarImg = helper.getView(R.id.avatar_img);
        MyUtils.displayRound(mContext, avatarImg, item.getUser().getAvatar());

        // The listener is reattached on every bind so a recycled row reports the uid of the item
        // it now shows.
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClickInterface.onItemClick(item.getUid());
            }
        });
    }
}
