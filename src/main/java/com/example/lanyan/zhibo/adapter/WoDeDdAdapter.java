package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.MyOrderBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.List;

/**
 * Shows the user's orders: order number, course title, time with lesson count, buyer name and
 * avatar, a second time and the price, plus a comment button. The adapter does not handle the
 * button itself. It reports the order's gid and the row position to the listener registered
 * through setItemOnClickInterface.
 */
public class WoDeDdAdapter extends BaseQuickAdapter<MyOrderBean,BaseViewHolder> {


    /**
     * Must be set before any comment button is tapped, because the click handler calls it without
     * a null check.
     */
    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onItemClick(String gid,int pos);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public WoDeDdAdapter(int layoutResId, @Nullable List<MyOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final MyOrderBean item) {

        helper.setText(R.id.ornum_tv,"订单编号："+item.getOrnum());
        helper.setText(R.id.title_tv,item.getList().getTitle());
        // A time of "T" and a chapter count of 10 give "T  10课时", with two spaces.
        helper.setText(R.id.time_tv,item.getList().getTime()+"  "+item.getList().getChapter_count()+"课时");
        helper.setText(R.id.username_tv,item.getUser().getUsername());
        helper.setText(R.id.btime_tv,item.getList().getFtime());
        helper.setText(R.id.price_tv,"￥"+item.getPrice());

        ImageView userImg= helper.getView(R.id.avatar_img);
        MyUtils.displayRound(mContext,userImg,item.getUser().getAvatar());
        // Only "1" hides the button; any other value shows it. Both branches set the visibility,
        // so a recycled row never carries over its last state. getComment() must not be null.
        if (item.getComment().equals("1")){
            helper.setVisible(R.id.comment_bt,false);
        }else {
            helper.setVisible(R.id.comment_bt,true);
        }


        helper.setOnClickListener(R.id.comment_bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the click happens, not at bind time, so it reflects
                // the row's place in the list at the moment of the tap.
                itemOnClickInterface.onItemClick(item.getGid(),helper.getPosition());
            }
        });
    }
}
