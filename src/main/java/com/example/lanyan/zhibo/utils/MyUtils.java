/*
 * Static helpers for screens: round avatar loading with Glide, choosing a TabLayout mode from tab
 * widths, syncing tab titles with a ViewPager, turning a Drawable into a Bitmap, and rewriting img
 * tags in HTML to fit the screen width. The helpers share no state apart from two precompiled
 * regular expressions.
 */
package com.example.lanyan.zhibo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyUtils {

    /**
     * 圆形头像
     */
    public static void displayRound(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 标签总宽度不超过屏幕时平分（FIXED），否则可滑动（SCROLLABLE）。
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        int tabWidth = 0;
        // The first child is taken as the tab strip. If it is not a ViewGroup, the width stays 0
        // and the mode becomes fixed.
        View strip = tabLayout.getChildAt(0);
        if (strip instanceof ViewGroup) {
            ViewGroup tabs = (ViewGroup) strip;
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View tab = tabs.getChildAt(i);
                // Measures each tab at its natural width. For example, tabs of 300, 400 and 500 px
                // total 1200, which is more than a 1080 px screen, so the tabs scroll.
                tab.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                tabWidth += tab.getMeasuredWidth();
            }
        }
        // Compared with the screen width, not with the TabLayout's own width.
        int screenWidth = tabLayout.getResources().getDisplayMetrics().widthPixels;
        tabLayout.setTabMode(tabWidth <= screenWidth ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 标签文字与 ViewPager 当前页保持一致。
     */
    public static void initTabView(List<String> titles, TabLayout tabLayout, ViewPager viewPager) {
        // Reuses existing tabs and adds missing ones without selecting them. Tabs beyond the
        // number of titles are left as they are.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                tab = tabLayout.newTab();
                tabLayout.addTab(tab, false);
            }
            tab.setText(titles.get(i));
        }
        TabLayout.Tab current = tabLayout.getTabAt(viewPager.getCurrentItem());
        // Selects the tab for the pager's current page only when it is not already selected.
        if (current != null && !current.isSelected()) {
            current.select();
        }
    }

    public static Bitmap DrawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned, not a copy, so the caller shares it with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic sizes can be -1 (for example, for a colour drawable). Clamping to 1 keeps the
        // bitmap size positive.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Captures everything between "<img" and the closing ">". The word boundary keeps tags that
     * only start with "img" from matching.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<img\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    /**
     * Matches a width, height or style attribute after whitespace, with a double-quoted,
     * single-quoted or bare value.
     */
    private static final Pattern SIZE_ATTR = Pattern.compile(
            "\\s(?:width|height|style)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]*)", Pattern.CASE_INSENSITIVE);

    /**
     * 富文本适配屏幕：每个 img 宽度 100%、高度自适应（给 WebView 用）。
     */
    public static String getNewContent(String html) {
        // A null input gives an empty string instead of throwing.
        if (html == null) {
            return "";
        }
        Matcher m = IMG_TAG.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // For example, <img src="a.png" width="300" style="x"> loses width and style and
            // becomes <img style="width:100%;height:auto" src="a.png">.
            String attrs = SIZE_ATTR.matcher(m.group(1)).replaceAll("");
            // Quoting the replacement makes any $ or \ in the attributes literal instead of a
            // group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    "<img style=\"width:100%;height:auto\"" + attrs + ">"));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
