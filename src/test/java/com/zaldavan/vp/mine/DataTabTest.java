/*
 * Builds MainActivity through a controller so that the same activity can be recreated later. The
 * test opens the Data tab and checks its first range page: four range tabs, the empty-list text, a
 * laid-out money summary, the checkbox that swaps brokerage for order totals, the type picker, and
 * switching tabs. After recreation it checks that restored tab fragments do not pile up, so only
 * one fragment in the content frame is visible. The Data tab then comes back showing its fourth
 * page.
 */
package com.zaldavan.vp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.fragment.FragmentData;
import com.zaldavan.vp.ui.fragment.FragmentDataList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 24: the Data tab opens on its four ranges, shows its empty state, switches range, rows and data type. */
public class DataTabTest extends AppTestBase {

    @Test
    public void dataTabSwitchesRangeViewAndType() throws Exception {
        login();
        // A controller is kept instead of calling launch, so recreate can be called on this
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_data).performClick();
        settle();
        FragmentData data = main.dataFragment;
        assertEquals(4, data.tb.getTabCount());
        assertEquals("近7天", data.tb.getTitleView(2).getText().toString());
        // FragmentPagerAdapter tags each page as "android:switcher:" plus the pager id plus the
        // position, so this finds page 0 without going through the adapter.
        FragmentDataList page = (FragmentDataList) data.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":0");
        TextView empty = page.listAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
        assertEquals("该时间段没有订单，尝试切换时间段", empty.getText().toString());
        // A width above zero shows the summary was measured and laid out, not just inflated.
        assertTrue(page.allMoneyLayout.getWidth() > 0);

        page.changeCheckBox.performClick();
        assertEquals(View.VISIBLE, page.allBrokerageLayout.getVisibility());
        assertEquals(View.GONE, page.allOrderLayout.getVisibility());

        page.timeText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_2).performClick();
        assertEquals("已付款", page.timeText.getText().toString());

        data.tb.setCurrentTab(3);
        // Setting the tab layout's current tab must move the pager to the same index.
        assertEquals(3, data.vp.getCurrentItem());

        // Recreated by the system, the screen keeps one fragment per tab: picking a tab shows it alone.
        MainActivity again = controller.recreate().get();
        again.findViewById(R.id.rb_home).performClick();
        settle();
        // Counting the visible fragments in fl_content catches a restored tab fragment and a newly
        // added one being shown together.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_content && f.isVisible()).count());
        again.findViewById(R.id.rb_data).performClick();
        settle();
        assertTrue(again.dataFragment.isVisible() && again.dataFragment.tb.getTabCount() == 4);
        // The restored pager page at index 3 stays visible, so the chosen range survives
        // recreation.
        assertTrue(again.dataFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":3").isVisible());
    }
}
