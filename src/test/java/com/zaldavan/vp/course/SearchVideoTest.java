/*
 * Searches videos for one keyword, then relaunches the search screen and replays that keyword from
 * its history tag before opening a result. The first screen is finished before the relaunch, so
 * the second screen reads the history the first one wrote. The count of three results, the single
 * tag and the video id passed on all follow from the backend's data and this one stored keyword.
 */
package com.zaldavan.vp.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.SearchActivity_Home;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;

import org.junit.Test;

/** Job 12: video search finds videos by a word of the title, keeps the word, and a history tag searches again. */
public class SearchVideoTest extends AppTestBase {

    @Test
    public void searchByHistoryTagOpensVideo() throws Exception {
        login();
        SearchActivity_Home search = launch(SearchActivity_Home.class);
        search.etSearch.setText("水");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three videos on the backend carry this keyword in their title.
        waitFor(() -> search.resultList.size() == 3);
        search.finish();

        SearchActivity_Home again = launch(SearchActivity_Home.class);
        waitFor(() -> again.flTags.getChildCount() == 1);
        // Tapping the tag fills the field and runs the search again, so the same three results and
        // the field's text are both checked.
        again.flTags.getChildAt(0).findViewById(R.id.tv_history).performClick();
        waitFor(() -> again.resultList.size() == 3);
        assertEquals("水", again.etSearch.getText().toString());
        CourseTabTest.row(again.rvList, 1).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(again.resultList.get(0).getVideo_id(), next.getStringExtra("intent_common_key"));

        // The delete icon removes the tags at once, so no wait is needed.
        again.ivDel.performClick();
        assertEquals(0, again.flTags.getChildCount());
    }
}
