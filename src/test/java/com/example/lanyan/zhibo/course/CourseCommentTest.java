/*
 * Tests the 评价 tab and the evaluate form of the course page against the test server, reading the
 * server's state back after each action. The like test finds the comment list inside the tab's
 * fragment and taps the second row twice. It checks the counter on screen and the comment's likes
 * array on the server. The evaluate test first adds a paid order so the course counts as bought.
 * It submits the form empty, then filled, hands the form's result back to the page and checks that
 * the button becomes 已评价 and opens nothing more.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.QuPingJiaActivity;
import com.example.lanyan.zhibo.fragment.coursexq.CourseXqZbFrament;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Like a comment in the 评价 tab, and evaluate a bought course. */
public class CourseCommentTest extends CourseSteps {

    /**
     * Reads the server's record rather than the screen, so a true result proves the tap reached
     * the server. It locks on the same state object the other helpers lock on.
     */
    private boolean liked(String commentId, String userId) {
        synchronized (server.state()) {
            return find("comments", commentId).getJSONArray("likes").contains(userId);
        }
    }

    @Test
    public void likingACommentCountsOneMoreThenOneLess() {
        signIn("5");
        CourseXqActivity page = course("101");
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(2).select();
        // Lets the tab switch and the tab's fragment lay out before the list is searched for.
        settle();
        RecyclerView comments = null;
        // The list is found by fragment type; if no CourseXqZbFrament is attached, comments stays
        // null and the row lookups below fail.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseXqZbFrament) {
                comments = f.getView().findViewById(R.id.tool_recyclerView);
            }
        }
        // An effectively final copy, so the lambdas passed to waitFor can use it.
        RecyclerView list = comments;
        // Newest first: 小刚's comment, then 小明's own, which 小红 alone has liked.
        assertTrue(texts(row(list, 1)).contains("老师讲得很清楚"));
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.fabulous_number_tv)).getText().toString());

        // User 5 has not liked comment 1 yet, so this tap adds a like and the count goes from 1 to
        // 2.
        tapRow(list, 1);
        waitFor("one more like", () -> "2".equals(((TextView) row(list, 1).findViewById(R.id.fabulous_number_tv)).getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(liked("1", "5"));

        // The same tap on the same row now removes the like, taking the count from 2 back to 1.
        tapRow(list, 1);
        waitFor("one less", () -> "1".equals(((TextView) row(list, 1).findViewById(R.id.fabulous_number_tv)).getText().toString()));
        assertFalse(liked("1", "5"));
    }

    @Test
    public void evaluatingABoughtCourseShowsTheComment() {
        signIn("5");
        bought("5", "104");
        CourseXqActivity page = course("104");
        // With the order in place, the button under the course offers evaluation instead of
        // joining.
        assertEquals("评价", button(page));
        click(page, R.id.jia_ru_layout);
        QuPingJiaActivity form = follow(page, QuPingJiaActivity.class);

        // An empty submission is refused with a toast and the form stays open.
        click(form, R.id.que_ren_layout);
        assertEquals("评价内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.content_ed)).setText("例子讲得很透彻");
        click(form, R.id.que_ren_layout);
        waitFor("the comment sent", form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(first("comments", "uid", "5", "gid", "104", "content", "例子讲得很透彻"));

        // Delivers the finished form's result to the page, which then reloads its details.
        back(page, form);
        waitFor("evaluated", () -> "已评价".equals(button(page)));
        assertTrue(texts(page).contains("例子讲得很透彻"));
        click(page, R.id.jia_ru_layout);
        // Once the course is evaluated, the button starts no screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
