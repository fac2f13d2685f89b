/*
 * Helpers that read the fans-request screen as it is drawn. tapTab clicks the parent of a tab's
 * title view. rows collects each laid-out item row of every FragmentMineFansNeed page whose
 * fansType equals the given status, each row joined with "|".
 */
package com.zaldavan.vp.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.fragment.FragmentMineFansNeed;

import java.util.ArrayList;
import java.util.List;

/** Reading the fans-request screen's tabs as a user sees them. */
final class FansScreens {

    /** Taps the tab at this position. */
    static void tapTab(FragmentActivity screen, int position) {
        SlidingTabLayout tabs = screen.findViewById(R.id.tb);
        ((View) tabs.getTitleView(position).getParent()).performClick();
    }

    /** The rows the page for this status shows, each as "order no|douyin id|fans|money". */
    static List<String> rows(FragmentActivity screen, String status) {
        List<String> rows = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMineFansNeed && status.equals(((FragmentMineFansNeed) f).fansType)) {
                FragmentMineFansNeed page = (FragmentMineFansNeed) f;
                // Only children attached to the RecyclerView are read, so rows scrolled off screen
                // are not in the result.
                for (int i = 0; i < page.rvList.getChildCount(); i++) {
                    View row = page.rvList.getChildAt(i);
                    // Children without an order-number view are skipped, so views that are not
                    // items add no rows.
                    if (row.findViewById(R.id.tv_order_num) != null) {
                        rows.add(text(row, R.id.tv_order_num) + "|" + text(row, R.id.tv_douyin_num) + "|"
                                + text(row, R.id.tv_fans_num) + "|" + text(row, R.id.tv_money));
                    }
                }
            }
        }
        return rows;
    }

    static String text(View row, int id) {
        // Throws if the row has no view with this id or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
