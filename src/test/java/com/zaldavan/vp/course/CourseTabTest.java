/*
 * Opens the Course tab for the shared account and checks seven newest courses led by a known title
 * and four hot ones. A tap on the first hot row starts the player with that course's id, and a tap
 * on the ad image starts the web-view screen. The row helper is also used by the more-screen test.
 */
package com.zaldavan.vp.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.SimplePlayerActivity;
import com.zaldavan.vp.ui.activity.WebViewActivity;
import com.zaldavan.vp.ui.fragment.FragmentCourse;

import org.junit.Test;

import java.time.Duration;

/** Job 17: the Course tab shows the backend's ad, newest and hot courses; a hot course opens the player. */
public class CourseTabTest extends AppTestBase {

    /** Scrolls to the row, lets frames draw and returns the row at the adapter position. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the row attach; findViewHolderForAdapterPosition returns null for
        // a position with no attached holder, and reading itemView would then throw.
        list.scrollToPosition(position);
        // Half a second of looper time lets the scroll and layout pass run before the holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void courseTabShowsNewestAndHot() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        main.rbCourse.performClick();
        FragmentCourse course = main.courseFragment;
        waitFor(() -> !course.hotList.isEmpty());
        assertEquals(7, course.latestList.size());
        assertEquals("抖音小店开通指南", course.latestList.get(0).getTitle());
        assertEquals(4, course.hotList.size());

        // Adapter position 1 holds hotList item 0, so there is one view ahead of the items.
        View first = row(course.rvHot, 1);
        assertEquals(course.hotList.get(0).getTitle(), ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player receives the course id under "intent_common_key3".
        assertEquals(course.hotList.get(0).getCourse_id(), next.getStringExtra("intent_common_key3"));

        course.adImage.performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
