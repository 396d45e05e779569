/*
 * Fragment that shows a lecturer's HTML introduction in a WebView; onCreateView and setData both
 * end in showData, which renders only once the activity, the bound WebView and the text all exist.
 */
package com.example.lanyan.zhibo.fragment.jiangshixq;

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

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.utils.MyUtils;

/**
 * 讲师详情 -- 介绍：显示讲师简介（HTML）。
 * setData may come before the view exists; the text is kept and shown once the view is made.
 */
public class JiangShiJsFrament extends Fragment {
    @BindView(R.id.t_content_tv)
    WebView tContentTv;
    Unbinder unbinder;
    private Unbinder bind;
    private FragmentActivity activity;
    /**
     * Inflated only while null, so a later onCreateView reuses the same view and just rebinds the
     * fields to it.
     */
    private View mView = null;
    private String tContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            activity = getActivity();
            mView = inflater.inflate(R.layout.fragment_jiang_shi_js, container, false);
            bind = ButterKnife.bind(activity);
        }
        unbinder = ButterKnife.bind(this, mView);
        showData();
        return mView;
    }

    public void setData(String tContent) {
        this.tContent = tContent;
        showData();
    }

    private void showData() {
        // Any missing piece makes this a no-op; the other entry point calls it again later.
        if (getActivity() == null || tContentTv == null || tContent == null) {
            return;
        }
        // The text is wrapped in a section with a 10px font, passed through MyUtils.getNewContent,
        // and loaded as UTF-8 HTML with no base URL.
        tContentTv.loadDataWithBaseURL(null, MyUtils.getNewContent("<section style=\"font-size: 10px;\">" + tContent + "</section>"), "text/html", "utf-8", null);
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
