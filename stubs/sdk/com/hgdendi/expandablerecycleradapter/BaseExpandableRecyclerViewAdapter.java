// Stand-in for ExpandableRecyclerViewAdapter (com.hgdendi.expandablerecycleradapter): a RecyclerView adapter of groups,
// each followed by its children while it is expanded; a click on an expandable group folds or expands it.
package com.hgdendi.expandablerecycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>,
        ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder,
        ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final Set<GroupBean> mExpandGroupSet = new HashSet<>();

    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /** Called when the group this holder shows is expanded (true) or folded (false) by a click. */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    private boolean isGroupExpanding(GroupBean group) {
        return group.isExpandable() && mExpandGroupSet.contains(group);
    }

    /** {group index, child index} of an adapter position; the child index is -1 for the group row itself. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            GroupBean group = getGroupItem(g);
            if (isGroupExpanding(group)) {
                if (position < group.getChildCount()) {
                    return new int[]{g, position};
                }
                position -= group.getChildCount();
            }
        }
        throw new IndexOutOfBoundsException("no row at this position");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            GroupBean group = getGroupItem(g);
            count += 1 + (isGroupExpanding(group) ? group.getChildCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stub always passes view type 0 to both create methods; the library passes the type
        // from its group and child type methods, so it can show several layouts.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, 0) : onCreateChildViewHolder(parent, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        GroupBean group = getGroupItem(index[0]);
        if (index[1] >= 0) {
            onBindChildViewHolder((ChildViewHolder) holder, group, group.getChildAt(index[1]));
            return;
        }
        final GroupViewHolder groupHolder = (GroupViewHolder) holder;
        onBindGroupViewHolder(groupHolder, group, isGroupExpanding(group));
        // Here a click only folds or expands the group. The library also reports group and child
        // clicks to a listener set with setListener, and that listener can stop a group from
        // expanding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(groupHolder);
            }
        });
    }

    private void toggle(GroupViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GroupBean group = getGroupItem(locate(position)[0]);
        if (!group.isExpandable()) {
            return;
        }
        int childCount = group.getChildCount();
        if (mExpandGroupSet.remove(group)) {
            holder.onExpandStatusChanged(this, false);
            notifyItemRangeRemoved(position + 1, childCount);
        } else {
            mExpandGroupSet.add(group);
            holder.onExpandStatusChanged(this, true);
            notifyItemRangeInserted(position + 1, childCount);
        }
    }
}
