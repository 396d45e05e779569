/*
 * Checks that bought courses are sorted across the three pages of the bought-courses screen. The
 * recorded course appears only on the first page, the live on air only on the second, and the
 * ended live only on the third. The screen is reached from the main screen, its pages are found by
 * fragment type through page, and a row on the on-air page opens that live's course page.
 */
package com.example.lanyan.zhibo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.YiGouKcActivity;
import com.example.lanyan.zhibo.fragment.yigou.MyKeChengFrament;
import com.example.lanyan.zhibo.fragment.yigou.YiJieShuFrament;
import com.example.lanyan.zhibo.fragment.yigou.ZhengZaiZbFrament;

import org.junit.Test;

/** Bought courses in three pages: recorded courses, lives on air, lives ended. */
public class BoughtCoursesTest extends CourseSteps {

    /**
     * Returns the view of the first fragment of the given type held by the screen. If no such page
     * has been made, the test fails.
     */
    private static View page(YiGouKcActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void boughtCoursesAreSortedIntoTheirPages() {
        // Course 201 is marked as bought before sign-in and opening, so the first load already
        // includes it.
        bought("5", "201");
        signIn("5");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.wo_de_tv);
        click(main, R.id.yi_gou_kc_layout);
        YiGouKcActivity screen = follow(main, YiGouKcActivity.class);
        waitFor("bought courses", () -> texts(page(screen, MyKeChengFrament.class)).contains("英语口语入门"));
        String mine = texts(page(screen, MyKeChengFrament.class));
        assertFalse(mine, mine.contains("钢琴公开课") || mine.contains("每日英语口语直播"));
        String live = texts(page(screen, ZhengZaiZbFrament.class));
        assertTrue(live, live.contains("每日英语口语直播") && !live.contains("钢琴公开课"));
        String over = texts(page(screen, YiJieShuFrament.class));
        assertTrue(over, over.contains("钢琴公开课") && !over.contains("每日英语口语直播"));

        // The header item moves the pager to page 1, the lives on air.
        click(screen, R.id.zheng_zai_zb_layout);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        click(page(screen, ZhengZaiZbFrament.class).findViewById(R.id.all_layout));
        CourseXqActivity course = follow(screen, CourseXqActivity.class);
        // The live course's page shows its classroom entry once it has loaded.
        waitFor("live course", () -> texts(course).contains("进入教室"));
    }
}
