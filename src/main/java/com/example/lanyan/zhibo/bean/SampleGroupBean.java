/*
 * Groups a named list of child items for an expandable RecyclerView adapter, answering child
 * count, expandability and child lookup from that list.
 */
package com.example.lanyan.zhibo.bean;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * 一级列表数据bean：目录分组，子项为课时
 */

public class SampleGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<SampleChildBean> {

    private List<SampleChildBean> mList;
    private String mName;

    public SampleGroupBean(List<SampleChildBean> list, String name) {
        // The caller's list is stored as is, not copied; it must not be null, since every child
        // query calls size() on it.
        mList = list;
        mName = name;
    }

    @Override
    public int getChildCount() {
        return mList.size();
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }

    @Override
    public SampleChildBean getChildAt(int index) {
        // An index at or past the end gives null instead of throwing: with 3 children, index 3
        // returns null and index 2 the last child; a negative index still throws.
        return mList.size() <= index ? null : mList.get(index);
    }

    public String getName() {
        return mName;
    }
}
