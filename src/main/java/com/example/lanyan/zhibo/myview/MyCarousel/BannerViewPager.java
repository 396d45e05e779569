/*
 * Builds its page views and dots from one shared url list, which the adapter, the dots and the
 * autoplay runnable all read. The setters only store values; finishConfig applies them by laying
 * out the pager, installing a new adapter, rebuilding the dots and starting the timer. Values
 * changed after finishConfig take effect only at the next finishConfig, except the click listener,
 * which the pages read when they are clicked. The autoplay runnable is posted on a main-thread
 * handler. Window attach and detach start and stop it, and touches pause it.
 */
package com.example.lanyan.zhibo.myview.MyCarousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：一个 ViewPager 显示图片地址列表，底部小圆点指示当前页，点击回调图片在列表中的位置。
 * Configured by a chain: initBanner(urls, gallery) … finishConfig(), then addBannerListener.
 * Gallery mode shows the neighbouring pages at the sides, shrunk by ZoomPageTransformer.
 * Autoplay (addStartTimer, seconds) runs only while the view is attached to a window.
 */
public class BannerViewPager extends FrameLayout {

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    /**
     * Bound to the main looper so autoPlay changes pages on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read live by the adapter and the timer. After initBanner, call finishConfig so that a new
     * adapter and a new set of dots match the list.
     */
    private final List<String> urls = new ArrayList<>();
    private boolean gallery;
    private int pageMarginDp;
    private int sideMarginDp;
    private int pointMarginDp = 4;
    private int pointBottomDp = 8;
    private int roundCorners;
    private int timerSeconds;
    private OnClickBannerListener listener;

    /**
     * Moves forward one page and wraps with a modulo. With 3 urls on page 2, (2+1)%3 = 0 scrolls
     * back to the first page. It reposts itself only while more than one url exists.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = urls.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                // The long literal keeps the millisecond product from overflowing int for large
                // second counts.
                handler.postDelayed(this, timerSeconds * 1000L);
            }
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the neighbouring pages show at the sides in gallery mode.
        setClipChildren(false);
        viewPager = new ViewPager(context);
        // A view id lets the pager take part in saving and restoring view state.
        viewPager.setId(View.generateViewId());
        viewPager.setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(pointLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Fires for both swipes and autoplay, so the dots follow every page change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    public BannerViewPager initBanner(List<String> urlList, boolean isGallery) {
        // A null list leaves the banner empty. The list is copied, so later changes to the
        // caller's list do not show.
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList);
        }
        gallery = isGallery;
        return this;
    }

    /**
     * @param pageMargin 页间距（dp，可为负，画廊模式下两侧页面靠近）
     * @param sideMargin 画廊模式下左右露出的宽度（dp）
     */
    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        pageMarginDp = pageMargin;
        sideMarginDp = sideMargin;
        return this;
    }

    /** 小圆点间距（dp） */
    public BannerViewPager addPointMargin(int margin) {
        pointMarginDp = margin;
        return this;
    }

    /** 自动轮播间隔（秒），0 不轮播 */
    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    /** 小圆点距底部（dp） */
    public BannerViewPager addPointBottom(int bottom) {
        pointBottomDp = bottom;
        return this;
    }

    /** 图片圆角（px） */
    public BannerViewPager addRoundCorners(int radius) {
        roundCorners = radius;
        return this;
    }

    public BannerViewPager finishConfig() {
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        // Side margins apply only in gallery mode. For example, sideMargin 30 dp at density 2
        // narrows the pager by 60 px on each side, and with clipping off the neighbouring pages
        // draw into that space.
        int side = gallery ? dp(sideMarginDp) : 0;
        lp.leftMargin = side;
        lp.rightMargin = side;
        viewPager.setLayoutParams(lp);
        viewPager.setPageMargin(dp(pageMarginDp));
        // Keeps up to two pages on each side alive, so the neighbours that gallery mode shows are
        // already built.
        viewPager.setOffscreenPageLimit(2);
        // Passing null in normal mode removes a transformer set by an earlier gallery
        // configuration.
        viewPager.setPageTransformer(false, gallery ? new ZoomPageTransformer() : null);
        viewPager.setAdapter(new ImageAdapter());

        LayoutParams pointLp = (LayoutParams) pointLayout.getLayoutParams();
        pointLp.bottomMargin = dp(pointBottomDp);
        pointLayout.setLayoutParams(pointLp);
        // Clears the old dots so that repeated finishConfig calls do not stack them.
        pointLayout.removeAllViews();
        int size = dp(6);
        // The size check in the loop condition gives a single image no dots at all.
        for (int i = 0; i < urls.size() && urls.size() > 1; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(size, size);
            // Each dot gets half the spacing on both sides. For example, 4 dp at density 3 is 12
            // px, split as 6 + 6, which leaves 12 px between neighbouring dots.
            plp.leftMargin = dp(pointMarginDp) / 2;
            plp.rightMargin = dp(pointMarginDp) / 2;
            pointLayout.addView(point, plp);
        }
        selectPoint(viewPager.getCurrentItem());
        startTimer();
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    /**
     * Builds a fresh oval for each dot: white for the selected one, half-transparent white for the
     * rest. A position with no matching dot leaves every dot unselected.
     */
    private void selectPoint(int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private void startTimer() {
        // Removing first keeps at most one autoPlay pending. The attach check means finishConfig
        // before attachment posts nothing, and onAttachedToWindow starts the timer later.
        handler.removeCallbacks(autoPlay);
        if (timerSeconds > 0 && urls.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, timerSeconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending run so the handler does not keep advancing a detached banner.
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No automatic paging while a finger is on the banner.
        int action = ev.getActionMasked();
        // Lifting the finger restarts a full interval, not the remainder of the old one.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the banner takes 2/5 of its width.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, a width of 1080 px gives a height of 432 px.
            int height = MeasureSpec.getSize(widthMeasureSpec) * 2 / 5;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, so 6 dp at density 2.75 (16.5) becomes 17 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The page count follows urls.size() at each call. A new page view is made for each
     * instantiated position and removed on destroy.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The radius is in pixels. Centre-cropping comes first so that the corners are rounded
            // on the final shape.
            RequestOptions options = roundCorners > 0
                    ? new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(roundCorners))
                    : new RequestOptions().centerCrop();
            Glide.with(container.getContext()).load(urls.get(position)).apply(options).into(imageView);
            // The listener captures this page's position and reads the banner's listener field at
            // click time, so a listener added after finishConfig still works.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Called for pages beyond the offscreen limit; the page's view is taken out of the
            // pager.
            container.removeView((View) object);
        }
    }
}
