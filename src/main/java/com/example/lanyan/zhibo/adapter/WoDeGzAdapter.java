/*
 * Lists followed users with name, details, course and fan counts, avatar, an unfollow button and a
 * nested grid of up to three course images. convert binds the user fields and reports unfollow
 * taps, with the followed id and row position, to the registered listener. It then calls
 * initAdapter, which builds a new inner adapter for that row's images.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.MyFollowBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class WoDeGzAdapter extends BaseQuickAdapter<MyFollowBean,BaseViewHolder> {


    /**
     * Must be registered before any unfollow tap, because the click handler calls it without a
     * null check.
     */
    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onItemClick(String sid,int position);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }



    public WoDeGzAdapter(int layoutResId, @Nullable List<MyFollowBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyFollowBean item) {

        // Rows without a user show no name, details or avatar, so a recycled holder keeps nothing
        // of the user it last showed; the counts, unfollow button and images are bound for every row.
        if (item.getUser()!=null){

            helper.setText(R.id.username_tv, item.getUser().getUsername());
            helper.setText(R.id.details_tv, item.getUser().getDetails());
            helper.setText(R.id.curriculum_count, "作品：" + item.getCurriculum_count());
            helper.setText(R.id.fans_count_tv, "粉丝：" + item.getFans_count());


            ImageView avatarImg = helper.getView(R.id.avatar_img);
            MyUtils.displayRound(mContext,avatarImg, item.getUser().getAvatar());

        }else {
            helper.setText(R.id.username_tv, "");
            helper.setText(R.id.details_tv, "");
            helper.setText(R.id.curriculum_count, "作品：" + item.getCurriculum_count());
            helper.setText(R.id.fans_count_tv, "粉丝：" + item.getFans_count());
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.avatar_img));
        }

        helper.setOnClickListener(R.id.unfollow_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time, so it matches the row's place in the list
                // when it is tapped.
                itemOnClickInterface.onItemClick(item.getSid(),helper.getPosition());
            }
        });

        // A new inner adapter is created on every bind, so a recycled row shows only the current
        // item's images. getCurriculum() must not be null.
        initAdapter(helper,item.getCurriculum());

    }

    /**
     * Builds the inner grid's list from the first three course images, in order. For example, 5
     * courses give indices 0, 1 and 2. An empty course list gives the single entry "zanwu".
     */
    private void initAdapter(BaseViewHolder helper, List<MyFollowBean.CurriculumBean> curriculum){
        List<String> list=new ArrayList<>();
        if (curriculum.size()>0){
            for (int i=0;i<curriculum.size();i++){

                if (i<3){
                    list.add(curriculum.get(i).getImg());

                }


            }

        }else {
            list.add("zanwu");
        }
        final ImgAdapter mAdapter;
        RecyclerView mRecyclerView;

        mRecyclerView = helper.getView(R.id.img_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new ImgAdapter(R.layout.item_img,list);
        // The alpha-in animation applies to the inner list's items as they appear.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);

        // Set after setAdapter, this three-column vertical staggered grid replaces the
        // LinearLayoutManager set above and is the layout the inner list ends up using.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

}
