/*
 * Opens the first course on the course-more screen and checks that the player shows its title. It
 * also checks that the backend's watch count for that course rises by exactly one, read through
 * watchCount before and after the click.
 */
package com.zaldavan.vp.course;

import static org.junit.Assert.assertEquals;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.model.entity.VideoBean;
import com.zaldavan.vp.ui.activity.CourseMoreActivity;
import com.zaldavan.vp.ui.activity.SimplePlayerActivity;

import org.junit.Test;

import app.mvp.BasePresenter;

/** Job 20: opening a course shows the player with its title and counts one view on the backend. */
public class WatchCourseTest extends AppTestBase {

    /**
     * Calls getCourseList on the shared API service with the course title, blocks for the first
     * emission, and parses the watch field of the first row as an int; any other course that ranks
     * first for the same title would be read instead.
     */
    static int watchCount(String title) {
        return Integer.parseInt(BasePresenter.apiService.getCourseList(title, 0, 1, 10).blockingFirst()
                .getData().getList().get(0).getWatch());
    }

    @Test
    public void openingACourseCountsOneView() throws Exception {
        CourseMoreActivity latest = launch(CourseMoreActivity.class);
        waitFor(() -> !latest.items.isEmpty());
        VideoBean course = latest.items.get(0);
        // The count is taken before the click, so the wait below has a base to compare against.
        int before = watchCount(course.getTitle());

        CourseTabTest.row(latest.rvList, 0).performClick();
        SimplePlayerActivity player = (SimplePlayerActivity) follow(latest);
        assertEquals(course.getTitle(), player.videoPlayer.getTitleTextView().getText().toString());
        // The backend records the view asynchronously, so the count is polled until it equals
        // before + 1.
        waitFor(() -> watchCount(course.getTitle()) == before + 1);
    }
}
