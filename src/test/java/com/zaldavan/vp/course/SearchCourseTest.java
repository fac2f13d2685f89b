/*
 * Runs one course search flow against the backend that the test base serves: an empty search, a
 * keyword with no match, then a keyword that matches a single course, then fresh launches that
 * read back the stored keywords. Each launch of SearchActivity_Course reloads its history, so the
 * order of the searches fixes the order of the tags checked later. The delete icon clears the
 * history before the last search, so the third launch sees only that one keyword.
 */
package com.zaldavan.vp.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.SearchActivity_Course;
import com.zaldavan.vp.ui.activity.SimplePlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 19: course search: empty keyword hint, a word of a title finds the course, the word is kept as history. */
public class SearchCourseTest extends AppTestBase {

    @Test
    public void searchFindsCourseAndKeepsHistory() throws Exception {
        SearchActivity_Course search = launch(SearchActivity_Course.class);
        // With the field still empty, the search action only raises a toast, and the toast is
        // checked at once with no wait.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        search.etSearch.setText("不存在的课");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches nothing hides the history block and leaves the adapter on its
        // empty view, so both are checked after the same wait.
        waitFor(() -> search.llHistory.getVisibility() == View.GONE);
        assertTrue(search.adapter.hasEmptyView());

        search.etSearch.setText("标题");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !search.videoList.isEmpty());
        assertEquals(1, search.videoList.size());
        assertEquals("爆款标题怎么写", search.videoList.get(0).getTitle());
        CourseTabTest.row(search.rvList, 1).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SimplePlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player receives the matched course's value under intent_common_key3, and "5" is what
        // the backend holds for this title.
        assertEquals("5", next.getStringExtra("intent_common_key3"));

        SearchActivity_Course again = launch(SearchActivity_Course.class);
        // Both earlier keywords were stored, so the fresh launch shows two tags, with the no-match
        // keyword first.
        waitFor(() -> again.flTags.getChildCount() == 2);
        assertEquals("不存在的课", ((TextView) again.flTags.getChildAt(0).findViewById(R.id.tv_history)).getText().toString());
        assertTrue(again.historyList.contains("标题"));

        // a keyword deleted and searched again is stored again
        again.ivDel.performClick();
        again.etSearch.setText("标题");
        again.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity_Course third = launch(SearchActivity_Course.class);
        waitFor(() -> third.flTags.getChildCount() == 1);
        assertEquals("标题", ((TextView) third.flTags.getChildAt(0).findViewById(R.id.tv_history)).getText().toString());
    }
}
