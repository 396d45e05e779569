/*
 * Serves a list of fragments as ViewPager pages. Every add, show and hide of one pager update is
 * collected in a single FragmentTransaction, opened lazily and committed in finishUpdate.
 * setPrimaryItem moves menu visibility and the user-visible hint to the current page.
 */
package com.example.lanyan.zhibo.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 带标题的 Fragment 页面适配器。
 * Each adapter tags its fragments with its own serial number, so an adapter built again with new
 * fragments (CourseXqActivity on reload) shows the new ones instead of finding the old ones by
 * tag. A page that leaves the pager is hidden, not detached: its view is not destroyed, because
 * the pages' onDestroyView unbinds the host activity's ButterKnife fields.
 */
public class BaseFragmentAdapter extends PagerAdapter {

    /**
     * Shared by all adapters; each constructor pre-increments it, so the first adapter gets 1 and
     * the next gets 2.
     */
    private static int sSerial;

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final List<String> titles;
    private final int serial;
    /**
     * Open transaction for the current update; it is null between updates.
     */
    private FragmentTransaction transaction;
    private Fragment primary;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        fragmentManager = fm;
        fragments = fragmentList;
        titles = titleList;
        serial = ++sSerial;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give "" instead of throwing: with three fragments and two titles,
        // position 2 gets "".
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // For container id 5, adapter serial 2 and position 0, the tag is "pager:5:2:0".
        String tag = "pager:" + container.getId() + ":" + serial + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Found means destroyItem hid it earlier, so it is shown again rather than added
            // twice.
            transaction.show(fragment);
        } else {
            fragment = fragments.get(position);
            transaction.add(container.getId(), fragment, tag);
        }
        // New non-primary pages start with menu and hint off; only setPrimaryItem turns them on.
        if (fragment != primary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.hide((Fragment) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Setting the same fragment again changes nothing, so the hint calls happen only on a real
        // page change.
        if (fragment != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // commitNow runs the transaction right away, so the fragment views are created before
            // finishUpdate returns. The state-loss form avoids the exception thrown after state is
            // saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Before a fragment's view exists, getView is null, so nothing matches.
        return ((Fragment) object).getView() == view;
    }
}
