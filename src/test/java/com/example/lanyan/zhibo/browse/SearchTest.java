/*
 * Walks the search flow that starts at the home page's search field. The search screen lists hot
 * titles, and both a tapped title and typed text open the results screen with the query as its
 * title. searchFor types into the field, fires the keyboard's search action and checks the started
 * intent before opening it. The same search screen is reused for every query.
 */
package com.example.lanyan.zhibo.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.lanyan.zhibo.R;
import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.MainActivity;
import com.example.lanyan.zhibo.activity.SearchActivity;
import com.example.lanyan.zhibo.activity.SearchListActivity;
import com.example.lanyan.zhibo.myfragment.HomePageFragment;

import org.junit.Test;

/** Search from the home page's search field. */
public class SearchTest extends BrowseTest {

    @Test
    public void hotTitlesAndTypedTextOpenTheResults() {
        MainActivity main = home();
        click(page(main, HomePageFragment.class).findViewById(R.id.search_tv));
        Intent intent = started(main, SearchActivity.class);
        // The home page opens search with type "1".
        assertEquals("1", intent.getStringExtra("type"));
        SearchActivity search = open(SearchActivity.class, intent);
        waitFor("hot titles", () -> texts(search).contains("英语口语\n钢琴\nPython\n素描"));

        tapText(search.findViewById(R.id.labels), "钢琴");
        SearchListActivity piano = open(SearchListActivity.class, started(search, SearchListActivity.class));
        waitFor("results", () -> texts(piano).contains("钢琴基础"));
        String shown = texts(piano);
        // The results text starts with the back mark and then the tapped title as the heading.
        assertTrue(shown, shown.startsWith("‹\n钢琴\n") && shown.contains("钢琴公开课\n2024-05-20 0课时\n免费"));
        tapText(piano.findViewById(R.id.tool_recyclerView), "钢琴基础");
        assertEquals("103", started(piano, CourseXqActivity.class).getStringExtra("mid"));

        SearchListActivity java = searchFor(search, "Java");
        waitFor("results", () -> texts(java).contains("Java 编程入门"));
        // Typed text narrows the results, so a Java search leaves out the piano courses.
        assertTrue(texts(java), !texts(java).contains("钢琴"));

        SearchListActivity nothing = searchFor(search, "量子力学");
        waitFor("empty state", () -> texts(nothing).contains("暂无数据"));

        // An empty query still opens results, listing every course under the default heading in
        // place of the empty title.
        SearchListActivity all = searchFor(search, "");
        waitFor("every course", () -> texts(all).contains("英语口语入门"));
        assertTrue(texts(all), texts(all).startsWith("‹\n搜索结果\n"));
    }

    /** Types the text and presses the keyboard's search key. */
    private SearchListActivity searchFor(SearchActivity search, String text) {
        EditText field = search.findViewById(R.id.search_tv);
        field.setText(text);
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor-action listener as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = started(search, SearchListActivity.class);
        assertEquals(text, intent.getStringExtra("title"));
        return open(SearchListActivity.class, intent);
    }
}
