/*
 * FrameLayout that builds its three overlay views in code, each a centred vertical column stacked
 * on the others, and keeps one int state; show() derives every child's visibility, and the pager's
 * own, from that state.
 */
package com.example.lanyan.zhibo.loadview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载页：加载中 / 暂无数据 / 加载失败（重新加载）。
 * It lies over the list it belongs to: gone once the content shows, visible with one of its
 * three children otherwise. setState(STATE_LOADING) loading, setState(STATE_EMPTY) empty; setCode("200") shows the
 * content, any other code the error view, whose button calls the RefreshListener.
 */
public class LoadingPager extends FrameLayout {

    /**
     * Values are only compared for equality; an unknown value such as 7 hides all three children
     * yet leaves the blank white pager visible.
     */
    public static final int STATE_EMPTY = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_SUCCESS = 3;

    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private RefreshListener refreshListener;
    /**
     * Starts as loading, so a new pager shows the spinner until a screen sets another state.
     */
    private int state = STATE_LOADING;

    public interface RefreshListener {
        void refresh();
    }

    /**
     * Only the two-argument constructor exists, which is the one layout inflation uses.
     */
    public LoadingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The opaque white background hides the list beneath while any state other than success is
        // shown.
        setBackgroundColor(Color.WHITE);
        // Swallows touches so the list underneath is not tapped through the cover.
        setClickable(true);

        LinearLayout loading = column(context);
        loading.addView(new ProgressBar(context));
        loading.addView(text(context, "加载中..."));
        loadingView = loading;

        LinearLayout empty = column(context);
        empty.addView(text(context, "暂无数据"));
        emptyView = empty;

        LinearLayout error = column(context);
        error.addView(text(context, "加载失败"));
        Button retry = new Button(context);
        retry.setText("重新加载");
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every screen's refresh() sets the loading state itself before it re-requests.
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            }
        });
        error.addView(retry);
        errorView = error;

        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        // Applies the initial loading state, so the children match it from the start.
        show();
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Inside FrameLayout, LayoutParams refers to FrameLayout's own class, so each column fills
        // the pager and the three overlap.
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setState(int state) {
        this.state = state;
        show();
    }

    /**
     * 根据服务器返回码切换：200 显示内容，其他显示错误页。
     */
    public void setCode(String code) {
        // Matches the exact string only: null or "201" gives the error view.
        setState("200".equals(code) ? STATE_SUCCESS : STATE_ERROR);
    }

    public void setFreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Example: STATE_EMPTY makes the empty column visible, hides the other two, and leaves the
     * pager itself visible.
     */
    private void show() {
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        // Success hides the whole pager, so the list underneath becomes visible and can be
        // reached.
        setVisibility(state == STATE_SUCCESS ? GONE : VISIBLE);
    }
}
