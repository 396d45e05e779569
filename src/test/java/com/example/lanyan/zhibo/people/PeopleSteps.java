package com.example.lanyan.zhibo.people;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.lanyan.zhibo.AppTest;
import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

/** Steps shared by the people tests: the "我的" tab, a view inside a list row, the last toast, server lookups. */
abstract class PeopleSteps extends AppTest {

    /** Signs in, starts the home screen and opens its "我的" tab (PersonalCenterFragment). */
    protected MainActivity mine(String userId) {
        signIn(userId);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.wo_de_tv);
        return main;
    }

    /** Scrolls the list to its last row, as a finger does (the rows bound there may ask for the next page). */
    protected static boolean scrollDown(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
        return true;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The view with that id inside the list's row at that position, after a layout pass. */
    protected static View inRow(RecyclerView list, int position, int id) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView.findViewById(id);
    }

    /** The view with that id on the pager page that shows the fragment of that class. */
    protected static <T extends View> T listOf(FragmentActivity host, Class<? extends Fragment> page, int id) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName() + " in " + host.getClass().getSimpleName());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the server holds a record in that list with all the given field values. */
    protected boolean holds(String list, String... fieldsAndValues) {
        synchronized (server.state()) {
            for (Object o : server.state().getJSONArray(list)) {
                JSONObject item = (JSONObject) o;
                boolean all = true;
                for (int i = 0; i < fieldsAndValues.length; i += 2) {
                    all &= fieldsAndValues[i + 1].equals(item.getString(fieldsAndValues[i]));
                }
                if (all) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }
}
