/*
 * Shows a course's teacher introduction and its course content as two HTML snippets, each in its
 * own WebView. The course bean comes from the one-argument constructor. If the system recreates
 * the fragment through the empty constructor, the bean is parsed back from the JSON stored in the
 * arguments under "details". onCreateView inflates the layout, binds the WebViews and then calls
 * setData. onDestroyView releases both bindings and clears the cached view, so the next
 * onCreateView inflates the layout again.
 */
package com.example.lanyan.zhibo.fragment.coursexq;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.bean.CurriculumDetailsBean;
import com.example.lanyan.zhibo.utils.MyUtils;

public class CourseXqJsFrament extends Fragment {
    Unbinder unbinder;
    private Unbinder bind;
    private FragmentActivity activity;
    private View mView = null;
    @BindView(R.id.details_tv)
    WebView detailsTv;
    @BindView(R.id.content_tv)
    WebView contentTv;
    private CurriculumDetailsBean detailsBean;

    /**
     * Needed so the system can recreate the fragment; detailsBean is then read back from the
     * arguments in onCreateView.
     */
    public CourseXqJsFrament() {
    }

    @SuppressLint("ValidFragment")
    public CourseXqJsFrament(CurriculumDetailsBean detailsBean) {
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
            mView = inflater.inflate(R.layout.fragment_course_xq_js, container, false);
            // Binds the host activity's own annotated fields; the returned unbinder is kept in
            // bind and released in onDestroyView.
            bind = ButterKnife.bind(activity);
        }
        // Fills detailsTv and contentTv from mView through CourseXqJsFrament_ViewBinding; this
        // runs on every onCreateView because onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, mView);
        if (detailsBean == null) {
            detailsBean = JSON.parseObject(getArguments().getString("details"), CurriculumDetailsBean.class);
        }
        setData(detailsBean);
        return mView;
    }

    private void setData(CurriculumDetailsBean detailsBean) {
        // Nothing is loaded when the fragment is detached or the views are not bound.
        if(getActivity() == null || detailsTv == null){
            return;
        }
        // Each text is wrapped in a section with a 10px font, passed through MyUtils.getNewContent
        // and loaded as UTF-8 HTML with a null base URL; the teacher text goes to detailsTv and
        // the course content to contentTv.
        detailsTv.loadDataWithBaseURL(null, MyUtils.getNewContent("<section style=\"font-size: 10px;\">"+detailsBean.getTeacher().getT_content()+"</section>"), "text/html", "utf-8", null);
        contentTv.loadDataWithBaseURL(null,MyUtils.getNewContent("<section style=\"font-size: 10px;\">"+ detailsBean.getList().getContent()+"</section>"), "text/html", "utf-8", null);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mView is cleared only here, so the layout is inflated anew the next time the fragment's
        // view is created.
        if (bind != null) {
            mView = null;
            bind.unbind();
            bind = null;
        }
        unbinder.unbind();
    }
}
