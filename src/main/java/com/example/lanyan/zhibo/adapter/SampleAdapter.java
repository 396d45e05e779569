/*
 * Drives an expandable RecyclerView of groups and their child entries. The library asks for the
 * group count and items, creates GroupVH and ChildVH from listitem_group and listitem_child, and
 * binds them. Group headers show a name and a fold arrow; children show a title and a duration.
 * Tapping a child title that has a non-empty video does three things: it stores the chapter id in
 * childBeanId, passes the video, image and id to the registered ItemOnClickInterface, and rebinds
 * every row so titles with that id take the highlight color. setItemOnClickInterface must be
 * called before such a tap.
 */
package com.example.lanyan.zhibo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.SampleChildBean;
import com.example.lanyan.zhibo.bean.SampleGroupBean;
import com.example.lanyan.zhibo.utils.MyToast;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * 课程目录（分组与课时）
 */
public class SampleAdapter extends BaseExpandableRecyclerViewAdapter<SampleGroupBean, SampleChildBean, SampleAdapter.GroupVH, SampleAdapter.ChildVH> {

    private List<SampleGroupBean> mList;
    /**
     * Holds the chapter id of the last child that was opened. Bound titles whose id equals it are
     * drawn in #FA7C20, all others in #999999.
     */
    private String childBeanId="";
    /**
     * Receives child taps. It stays null until setItemOnClickInterface is called.
     */
    public ItemOnClickInterface itemOnClickInterface;
    public SampleAdapter(List<SampleGroupBean> list) {
        mList = list;
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface){
        this.itemOnClickInterface=itemOnClickInterface;
    }

    /**
     * Replaces the group list and rebinds every row. The list is used as given, so later changes
     * to it appear only after another notify call.
     */
    public void setData(List<SampleGroupBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public SampleGroupBean getGroupItem(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_group, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_child, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindGroupViewHolder(final GroupVH holder, final SampleGroupBean sampleGroupBean, boolean isExpanding) {
        holder.nameTv.setText(sampleGroupBean.getName());
        // Non-expandable groups hide the arrow with INVISIBLE rather than GONE, which keeps its
        // layout space.
        if (sampleGroupBean.isExpandable()) {
            holder.foldIv.setVisibility(View.VISIBLE);
            // arrows_down_img marks an expanded group and classification_img a collapsed one.
            // GroupVH.onExpandStatusChanged sets the same pair when the state flips without a
            // rebind.
            holder.foldIv.setImageResource(isExpanding ? R.mipmap.arrows_down_img:R.mipmap.classification_img);

            holder.nameTv.setTextColor(isExpanding? Color.parseColor("#333333"): Color.parseColor("#333333"));
        } else {
            holder.foldIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, final SampleGroupBean groupBean,  final SampleChildBean sampleChildBean) {
        // getChapter() must be non-null for every child; title, duration, id and video all come from
        // it.
        holder.title_tv.setText(sampleChildBean.getChapter().getTitle());
        holder.duration.setText(sampleChildBean.getChapter().getDuration()+"分钟");
        // The highlight is decided on every bind from childBeanId, so a recycled row takes its
        // color from its own chapter, not from the row it held before.
        if (childBeanId.equals(sampleChildBean.getChapter().getId())){
            holder.title_tv.setTextColor(Color.parseColor("#FA7C20"));
        }else {
            holder.title_tv.setTextColor(Color.parseColor("#999999"));
        }
        holder.title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null video and an empty video both show the same toast and leave childBeanId
                // and the listener untouched.
                if (sampleChildBean.getChapter().getVideo()==null){
                    MyToast.MyStringToast("暂无课程~！");
                }else {
                    if (sampleChildBean.getChapter().getVideo().isEmpty()){
                        MyToast.MyStringToast("暂无课程~！");
                    }else {
                        // The id is stored before notifyDataSetChanged so that the rebind which
                        // follows highlights the tapped chapter.
                        childBeanId = sampleChildBean.getChapter().getId();
                        itemOnClickInterface.onItemClick(sampleChildBean.getChapter().getVideo(),sampleChildBean.getChapter().getImg(),sampleChildBean.getChapter().getId());
                        notifyDataSetChanged();
                    }
                }
            }
        });

    }

    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        TextView nameTv;
        ImageView foldIv;
        GroupVH(View itemView) {
            super(itemView);
            foldIv = (ImageView) itemView.findViewById(R.id.group_item_indicator);
            nameTv = (TextView) itemView.findViewById(R.id.group_item_name);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            // Runs when this group's expand state changes and keeps the arrow in step without a
            // full rebind.
            foldIv.setImageResource(isExpanding ? R.mipmap.arrows_down_img:R.mipmap.classification_img);
            nameTv.setTextColor(isExpanding? Color.parseColor("#333333"): Color.parseColor("#333333"));

        }
    }

    static class ChildVH extends RecyclerView.ViewHolder {
        TextView title_tv;
        TextView duration;
        LinearLayout allLayout;

        ChildVH(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            duration = (TextView) itemView.findViewById(R.id.duration_tv);
            allLayout = (LinearLayout) itemView.findViewById(R.id.all_layout);
        }
    }

    public interface ItemOnClickInterface{
        /**
         * Called with the child chapter's video, image and id when a child that has a non-empty
         * video is tapped.
         */
        void onItemClick(String video,String img,String curriculum_id);
    }

}
