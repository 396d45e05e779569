/*
 * Binds each IndexTeacherBean into a lecturer card with name, details, counts, follow icon and
 * round avatar, plus a nested RecyclerView of that lecturer's course covers. convert collects up
 * to three cover URLs, and initAdapter builds a fresh JiangShiImgAdapter for the inner list on
 * every bind.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.IndexTeacherBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class JiangShiAdapter extends BaseQuickAdapter<IndexTeacherBean, BaseViewHolder> {

    public JiangShiAdapter(int layoutResId, @Nullable List<IndexTeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexTeacherBean item) {
        helper.setText(R.id.t_username_tv, item.getT_username());
        helper.setText(R.id.details_tv, item.getDetails());
        helper.setText(R.id.curriculum_number_tv, "作品：" + item.getCurriculum_number());
        helper.setText(R.id.follow_tv, "粉丝：" + item.getFans_number());
        MyUtils.displayRound(mContext, (ImageView) helper.getView(R.id.avatar_img), item.getAvatar());
        // A follow value of "1" shows qu_xiao_gz; any other value shows guan_zhu_img.
        if (item.getFollow().equals("1")) {
            helper.setImageResource(R.id.guanzhu_img, R.mipmap.qu_xiao_gz);
        } else {
            helper.setImageResource(R.id.guanzhu_img, R.mipmap.guan_zhu_img);
        }
        List<String> img = new ArrayList<>();
        // Takes only the first three covers, e.g. five courses give three URLs and two give two;
        // no courses give one empty string, so the inner grid still shows one tile.
        if (item.getCurriculum().size() > 0) {
            for (int i = 0; i < item.getCurriculum().size(); i++) {
                if (i < 3) {
                    img.add(item.getCurriculum().get(i).getImg());
                }
            }
        } else {
            img.add("");
        }

        initAdapter(helper, img);
    }

    private void initAdapter(BaseViewHolder helper, List<String> img) {
        RecyclerView mRecyclerView = helper.getView(R.id.img_recyclerView);
        // This linear manager is replaced by the three-column staggered grid set after the
        // adapter, so the grid is what lays out the covers.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter on each bind means a recycled card never shows the previous
        // lecturer's covers.
        JiangShiImgAdapter mAdapter = new JiangShiImgAdapter(R.layout.item_img, img);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }
}
