package com.example.lanyan.zhibo.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lanyan.zhibo.AppTest;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.MainActivity;

import java.lang.reflect.Field;

/** Steps of the browsing tests: the home screen's tabs, taps on texts and banners, scrolling and pulling a list. */
abstract class BrowseTest extends AppTest {

    /** MainActivity as a signed-in student sees it. */
    MainActivity home() {
        signIn("5");
        return open(MainActivity.class);
    }

    /** Selects a tab of the home page's TabLayout, as a finger on the tab does. */
    void homeTab(MainActivity main, int index) {
        TabLayout tabs = page(main, com.example.lanyan.zhibo.myfragment.HomePageFragment.class).findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        settle();
    }

    /** The view of the page (a fragment at any depth) of that class. */
    static View page(Activity activity, Class<? extends Fragment> type) {
        Fragment found = find(((MainActivity) activity).getSupportFragmentManager(), type);
        assertNotNull("no page " + type.getSimpleName(), found);
        return found.getView();
    }


    /** Destroys the page's view and builds it again on the same fragment, as a pager does with a page out of reach. */
    void rebuild(Activity activity, Class<? extends Fragment> type) {
        Fragment f = find(((MainActivity) activity).getSupportFragmentManager(), type);
        f.getFragmentManager().beginTransaction().detach(f).commitNow();
        f.getFragmentManager().beginTransaction().attach(f).commitNow();
        settle();
    }

    /** The adapter of the page's list; rows() counts its items below the header (the load-more footer too). */
    static BaseQuickAdapter<?, ?> adapter(Activity activity, Class<? extends Fragment> type) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page(activity, type).findViewById(R.id.tool_recyclerView)).getAdapter();
    }

    static int rows(Activity activity, Class<? extends Fragment> type) {
        BaseQuickAdapter<?, ?> adapter = adapter(activity, type);
        return adapter.getItemCount() - adapter.getHeaderLayoutCount();
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the text: the click goes to the nearest clickable view that holds it. */
    void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no text " + text, view);
        while (!view.isClickable() && view != root) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps every picture the banner has built (its pager's pages). */
    void tapBanners(View banner) {
        ViewPager pager = pagerIn(banner);
        assertNotNull("no banner pager", pager);
        waitFor("banner pictures", () -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
        }
    }

    private static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pagerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to its last row, as a finger flinging to the bottom does. */
    void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** A finished pull-to-refresh gesture: the layout calls its listener. */
    void pull(SwipeRefreshLayout layout) {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** The activity the screen started last, checked by class; its intent. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
