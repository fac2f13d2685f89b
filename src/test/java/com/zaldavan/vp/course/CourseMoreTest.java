/*
 * Opens the hot courses' "more" screen from the Course tab. The first load must give four items
 * with page advanced to 2. Then it scrolls past the last item and waits for the load-more module
 * to report End with the count unchanged.
 */
package com.zaldavan.vp.course;

import static org.junit.Assert.assertEquals;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.CourseMoreActivity;
import com.zaldavan.vp.ui.fragment.FragmentCourse;

import org.junit.Test;

/** Job 18: "more" on the hot courses pages through them until the backend has no more. */
public class CourseMoreTest extends AppTestBase {

    @Test
    public void hotMorePagesToTheEnd() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        main.rbCourse.performClick();
        FragmentCourse course = main.courseFragment;
        waitFor(() -> course.hotMoreText != null);
        course.hotMoreText.performClick();
        CourseMoreActivity more = (CourseMoreActivity) follow(main);
        waitFor(() -> !more.items.isEmpty());
        assertEquals(4, more.items.size());
        assertEquals(2, more.page);

        // Position 4, one past the four items, brings the load-more view into sight, which asks
        // for the next page.
        CourseTabTest.row(more.rvList, 4);
        waitFor(() -> more.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(4, more.items.size());
    }
}
