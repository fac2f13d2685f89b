/*
 * Reads the shared account's fans-request pages through FansScreens: the all-status page, found by
 * the empty status, shows at least two rows including a known order, and the page with status "1"
 * shows the single ongoing request.
 */
package com.zaldavan.vp.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.ui.activity.MineFansNeedActivity;

import org.junit.Test;

import java.util.List;

/** Job 41: my fans-growth requests (GET fans_needs/list), all and by status tab. */
public class FansRequestsTest extends AppTestBase {

    @Test
    public void tabsListRequestsByStatus() throws Exception {
        login();
        MineFansNeedActivity screen = launch(MineFansNeedActivity.class);
        waitFor(() -> FansScreens.rows(screen, "").size() >= 2);
        assertTrue(FansScreens.rows(screen, "").contains("F202406060001|demo_dy|500|50.00"));

        // The tab is chosen by position, but its page is then found by fansType "1" rather than by
        // index.
        FansScreens.tapTab(screen, 3);
        waitFor(() -> !FansScreens.rows(screen, "1").isEmpty());
        List<String> ongoing = FansScreens.rows(screen, "1");
        assertEquals(1, ongoing.size());
        assertEquals("F202406050001|demo_dy|1000|100.00", ongoing.get(0));
    }
}
