/*
 * Lists a course's chapters, grouped by category, in a RecyclerView through SampleAdapter. Each
 * category in the course bean becomes a SampleGroupBean holding its title and one SampleChildBean
 * per chapter. onCreateView first calls myInit, which creates the adapter over the shared list,
 * then setData, which rebuilds that list and hands it to the adapter. A tap on a chapter passes
 * its video, image and cid to the KcOnClick set through setKcOnClick. When the fragment is
 * recreated, the course bean is restored from the JSON in its arguments.
 */
package com.example.lanyan.zhibo.fragment.coursexq;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.adapter.SampleAdapter;
import com.example.lanyan.zhibo.bean.CurriculumDetailsBean;
import com.example.lanyan.zhibo.bean.SampleChildBean;
import com.example.lanyan.zhibo.bean.SampleGroupBean;

import java.util.ArrayList;
import java.util.List;

public class CourseXqKcFrament extends Fragment {
    private Unbinder bind;
    private View mView = null;
    private  FragmentActivity activity;
    @BindView(R.id.tool_recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private SampleAdapter adapter;
    /**
     * Group rows shown by the adapter; mRecyclerView and setData clear and refill this same list
     * instance.
     */
    List<SampleGroupBean> list = new ArrayList<>();
    private CurriculumDetailsBean detailsBean;
    /**
     * Needed so the system can recreate the fragment; detailsBean is then read back from the
     * arguments in onCreateView.
     */
    public CourseXqKcFrament(){

    }
    @SuppressLint("ValidFragment")
    public CourseXqKcFrament(CurriculumDetailsBean detailsBean){
        this.detailsBean = detailsBean;
        // Kept in the arguments as JSON, which the system hands to the fragment it recreates.
        Bundle bundle = new Bundle();
        bundle.putString("details", JSON.toJSONString(detailsBean));
        setArguments(bundle);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_course_xq_kc, container, false);
            bind = ButterKnife.bind(activity);
        }
        // Binds recyclerView from mView on every view creation, because onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this,mView);
        if (detailsBean == null) {
            detailsBean = JSON.parseObject(getArguments().getString("details"), CurriculumDetailsBean.class);
        }
        // myInit must run before setData, since setData calls adapter.setData and the adapter is
        // created in myInit.
        myInit();
        setData(detailsBean.getCate());
        return mView;
    }
    private void setData(List<CurriculumDetailsBean.CateBean> details){
        // Clearing first keeps the groups from doubling when the view is created again.
        list.clear();
        for (int i = 0; i < details.size(); i++) {
            List<SampleChildBean> childList = new ArrayList<SampleChildBean>(i);
            for (CurriculumDetailsBean.CateBean.ChapterBean chapterBean : details.get(i).getChapter()) {
                SampleChildBean sampleChildBean = new SampleChildBean(chapterBean);
                childList.add(sampleChildBean);
            }
            // For example, two categories with 3 and 0 chapters give two groups, the second with
            // an empty child list.
            list.add(new SampleGroupBean(childList,details.get(i).getTitle()));
        }
        if(getActivity() == null && adapter == null){
            return;
        }
        adapter.setData(list);
    }
    private void myInit() {
        mRecyclerView();
    }

    private void mRecyclerView() {
        list.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SampleAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setItemOnClickInterface(new SampleAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(String video,String img,String cid) {
                // kcOnClick must be set through setKcOnClick before any tap reaches this line.
                kcOnClick.onItemClick(video,img,cid);
            }
        });
    }

    /**
     * Supplied by the host activity; it receives the tapped chapter's video, image and cid.
     */
    private CourseXqActivity.KcOnClick kcOnClick;
    public void setKcOnClick(CourseXqActivity.KcOnClick kcOnClick){
        this.kcOnClick = kcOnClick;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }
}
