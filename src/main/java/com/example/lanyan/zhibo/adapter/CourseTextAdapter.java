/*
 * Binds the sub-item labels of a course category and opens CourseListActivity when one is tapped,
 * passing a CategoryBean under "data" and a position under "position". Items of type "0" pass
 * themselves and their own position. Any other type passes the first item of the constructor's
 * list, with position 0.
 */
package com.example.lanyan.zhibo.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseListActivity;
import com.example.lanyan.zhibo.bean.CatesBean;

import java.util.List;

/**
 * 课程内部列表
 */
public class CourseTextAdapter extends BaseQuickAdapter<CatesBean.CateBean.CategoryBean, BaseViewHolder> {
    private List<CatesBean.CateBean.CategoryBean> mdata;
    public CourseTextAdapter(int layoutResId, @Nullable List<CatesBean.CateBean.CategoryBean> data) {
        super(layoutResId, data);
        // Makes the constructor's list the one that mData.get(0) reads in the fallback branch
        // below.
        mData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CatesBean.CateBean.CategoryBean item) {
        helper.setText(R.id.course_tv, item.getTitle());

        helper.setOnClickListener(R.id.course_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: for the list [A type "0", B type "1"], tapping A sends A with
                // position 0, and tapping B also sends A with position 0.
                if (item.getType().equals("0")){
                    //取出选中的那个item，往下个页面传值，
                    Intent intent = new Intent(mContext, CourseListActivity.class);
                    // Putting the item as an extra requires CategoryBean to be Serializable or
                    // Parcelable.
                    intent.putExtra("data",item);
                    // getPosition is the holder's position at tap time, e.g. 2 for the third
                    // label.
                    intent.putExtra("position",helper.getPosition());
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, CourseListActivity.class);
                    //获取第一个数据，
                    intent.putExtra("data", mData.get(0));
                    //拿到第一个的初始化的position
                    intent.putExtra("position",0);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
