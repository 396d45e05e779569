/*
 * Binds find-friend rows (username, name and round avatar). Taps on the follow button are reported
 * to ItemOnClickInterface with the user's id and the row's position. Only follow_tv is clickable;
 * the rest of the row has no click handler.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.FindFriendBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

/**
 * 发现好友
 */
public class FaXianHyAdapter extends BaseQuickAdapter<FindFriendBean, BaseViewHolder> {

    public FaXianHyAdapter(int layoutResId, @Nullable List<FindFriendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindFriendBean item) {
        helper.setText(R.id.username_tv, item.getUsername());
        helper.setText(R.id.remark_name_tv, item.getName());

        ImageView avatarImg = helper.getView(R.id.avatar_img);
        MyUtils.displayRound(mContext, avatarImg, item.getAvatar());

        // Reattached on every bind, so a recycled row reports the id of the item it now shows; the
        // position is read at tap time.
        helper.setOnClickListener(R.id.follow_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickInterface.onItemClick(item.getId(), helper.getPosition());
            }
        });
    }

    /**
     * ****************************接口调用开始*****************************
     */
    public interface ItemOnClickInterface {
        void onItemClick(String msg, int index);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Must be set before any follow button is tapped, because onClick calls it directly.
     */
    public ItemOnClickInterface itemOnClickInterface;

    /**
     * ****************************接口调用结束******************************
     */
}
