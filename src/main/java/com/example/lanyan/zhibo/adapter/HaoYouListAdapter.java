/*
 * Binds each FriendListBean into a friend row with name and round avatar, and forwards taps on its
 * two sub-areas to a callback the host supplies. The beizhu area reports the bean's uid and the
 * chat area reports the whole bean, each with the row's position. setItemOnClickInterface must be
 * called before any tap, since both handlers call the callback without a null check.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.FriendListBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

public class HaoYouListAdapter extends BaseQuickAdapter<FriendListBean, BaseViewHolder> {
    public ItemOnClickInterface itemOnClickInterface;

    public HaoYouListAdapter(int layoutResId, @Nullable List<FriendListBean> data) {
        super(layoutResId, data);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FriendListBean item) {
        helper.setText(R.id.username_tv, item.getUser().getUsername());
        MyUtils.displayRound(mContext, (ImageView) helper.getView(R.id.avatar_img), item.getUser().getAvatar());
        helper.setOnClickListener(R.id.beizhu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time, not when the row was bound.
                itemOnClickInterface.onItemClick(item.getUid(),helper.getPosition());
            }
        });
        helper.setOnClickListener(R.id.liaotian_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClickInterface.onItemLtClick(item,helper.getPosition());
            }
        });

    }

    /**
     * Callback for the two row areas; onItemClick receives the uid string in its name parameter.
     */
    public interface ItemOnClickInterface {
        /**
         * item中子控件点击回调事件
         */
        void onItemClick(String name, int position);

        void onItemLtClick(FriendListBean bean, int position);
    }
}
