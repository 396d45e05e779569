/*
 * Opens the distribution-friends screen for a signed-in user and reads the text of both tab pages.
 * page joins a fragment's load view text with its list text, so one string covers the list rows,
 * the empty page and the error page. The tests wait on those strings with waitFor because the
 * pages fill in from server replies. remake takes the two page views down and builds them again,
 * to check that they reload their first page.
 */
package com.example.lanyan.zhibo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.FenXiaoHyActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.fragment.fenxiao.ErJiFrament;
import com.example.lanyan.zhibo.fragment.fenxiao.YiJiFrament;

import org.junit.Test;

/** Distribution friends: those the user invited (level 1) and those they invited (level 2). */
public class DistributionFriendsTest extends PeopleSteps {

    private FenXiaoHyActivity friends(String userId) {
        MainActivity main = mine(userId);
        click(main, R.id.fen_xiao_hy_layout);
        return follow(main, FenXiaoHyActivity.class);
    }

    private static String page(FenXiaoHyActivity host, Class<? extends Fragment> page) {
        // The load view's text comes first. So an empty page with an empty list reads just
        // "暂无数据\n", and an error page reads its message followed by the retry label.
        return texts(listOf(host, page, R.id.load_view)) + texts(listOf(host, page, R.id.recycler_view));
    }

    @Test
    public void firstAndSecondLevelFriends() {
        FenXiaoHyActivity host = friends("5");
        TabLayout tabs = host.findViewById(R.id.tabs);
        assertEquals("一级好友", tabs.getTabAt(0).getText().toString());
        // Each row's text is the name, then the description, each ending in a newline. startsWith
        // leaves room for further rows.
        waitFor("level 1", () -> page(host, YiJiFrament.class).startsWith("小红\n喜欢弹钢琴\n"));
        tabs.getTabAt(1).select();
        waitFor("level 2", () -> page(host, ErJiFrament.class).startsWith("小刚\n程序员一枚\n"));
        // Each level lists only its own friends: 小红 never appears on level 2 and 小刚 never appears
        // on level 1.
        assertTrue(!page(host, YiJiFrament.class).contains("小刚") && !page(host, ErJiFrament.class).contains("小红"));
    }

    @Test
    public void noFriendsShowTheEmptyPage() {
        FenXiaoHyActivity host = friends("7");
        // User 7 has no friends at either level, so both pages show only the empty text.
        waitFor("level 1", () -> page(host, YiJiFrament.class).equals("暂无数据\n"));
        waitFor("level 2", () -> page(host, ErJiFrament.class).equals("暂无数据\n"));
        // On the empty page the load view is what shows, not the list.
        assertEquals(View.VISIBLE, listOf(host, ErJiFrament.class, R.id.load_view).getVisibility());
    }

    /** Takes each page's view down and builds it again on the same fragment, as a back stack does. */
    private static void remake(FenXiaoHyActivity host) {
        FragmentManager pages = host.getSupportFragmentManager();
        for (Fragment f : pages.getFragments()) {
            if (f instanceof YiJiFrament || f instanceof ErJiFrament) {
                // commitNow makes the detach finish before the attach, so the fragment's view is
                // destroyed and built again on the same fragment instance.
                pages.beginTransaction().detach(f).commitNow();
                pages.beginTransaction().attach(f).commitNow();
            }
        }
    }

    @Test
    public void pagesMadeAgainShowTheFirstPageAgain() {
        FenXiaoHyActivity host = friends("5");
        waitFor("level 1", () -> page(host, YiJiFrament.class).startsWith("小红\n"));
        waitFor("level 2", () -> page(host, ErJiFrament.class).startsWith("小刚\n"));
        remake(host);
        // After the rebuild, each page again begins with the same first friend, so it reloads from
        // its first page.
        waitFor("level 1 again", () -> page(host, YiJiFrament.class).startsWith("小红\n"));
        waitFor("level 2 again", () -> page(host, ErJiFrament.class).startsWith("小刚\n"));
    }

    @Test
    public void anErrorReplyShowsTheErrorPage() {
        // false makes the friends request answer with an error reply. Both pages then show the
        // failure text and the retry label.
        server.fail("my/Distribute_friends", false);
        FenXiaoHyActivity host = friends("5");
        waitFor("level 1", () -> page(host, YiJiFrament.class).equals("加载失败\n重新加载\n"));
        waitFor("level 2", () -> page(host, ErJiFrament.class).equals("加载失败\n重新加载\n"));
    }
}
