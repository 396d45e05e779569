/*
 * Shows recommended lecturers as checkable rows and collects the ones the user selected. Selection
 * is kept in a SparseBooleanArray keyed by adapter position, separate from the bound data.
 * updateDataSet must run before any row binds or getSelectedItem is called, because it creates
 * that array and sets the list getSelectedItem reads. Tapping the checkbox or the whole row
 * toggles the flag for the row's current position.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.RecommendedLecturerBean;
import com.example.lanyan.zhibo.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuJsAdapter extends BaseQuickAdapter<RecommendedLecturerBean, BaseViewHolder> {
    /**
     * The list getSelectedItem walks; only updateDataSet sets it, not the constructor's data.
     */
    private List<RecommendedLecturerBean> mList = new ArrayList<>();
    /**
     * Null until updateDataSet; a position never stored reads as false.
     */
    private SparseBooleanArray mSelectedPositions;
    private boolean mIsSelectable = false;

    public GuanZhuJsAdapter(int layoutResId, @Nullable List<RecommendedLecturerBean> data) {
        super(layoutResId, data);
    }

    public void updateDataSet(List<RecommendedLecturerBean> list) {
        mList = list;
        mSelectedPositions = new SparseBooleanArray();
    }

    public List<RecommendedLecturerBean> getSelectedItem() {
        List<RecommendedLecturerBean> selectList = new ArrayList<>();
        // Index i of mList is matched to position i of the selection, so this list must be in the
        // same order as the displayed rows.
        for (int i = 0; i < mList.size(); i++) {
            if (isItemChecked(i)) {
                selectList.add(mList.get(i));
            }
        }
        return selectList;
    }


    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecommendedLecturerBean item) {
        helper.setText(R.id.username_tv, item.getUsername());
        helper.setText(R.id.details_tv, item.getDetails());
        MyUtils.displayRound(mContext, (ImageView) helper.getView(R.id.avatar_img), item.getAvatar());
        final CheckBox checkBox = helper.getView(R.id.select_checkbox);
        // Restores the stored state on every bind, so a recycled checkbox does not carry another
        // row's tick.
        checkBox.setChecked(isItemChecked(helper.getPosition()));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already drawn its new state itself, so only the stored flag is
                // flipped here, with no refresh.
                if (isItemChecked(helper.getPosition())) {
                    setItemChecked(helper.getPosition(), false);
                } else {
                    setItemChecked(helper.getPosition(), true);
                }
            }
        });
        helper.setOnClickListener(R.id.all_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isItemChecked(helper.getPosition())) {
                    setItemChecked(helper.getPosition(), false);
                } else {
                    setItemChecked(helper.getPosition(), true);
                }
                // A tap elsewhere on the row leaves the checkbox unchanged, so the row is rebound
                // to redraw it from the stored flag.
                notifyItemChanged(helper.getPosition());
            }
        });
    }
}
