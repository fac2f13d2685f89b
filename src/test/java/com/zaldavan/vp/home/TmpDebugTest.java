package com.zaldavan.vp.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.MainActivity;

import org.junit.Test;

import java.time.Duration;

public class TmpDebugTest extends AppTestBase {
    @Test
    public void debug() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        View root = main.homeFragment.getView();
        ViewGroup banner = root.findViewById(R.id.banner);
        ViewPager2 vp = (ViewPager2) banner.getChildAt(0);
        RecyclerView pages = (RecyclerView) vp.getChildAt(0);
        waitFor(() -> pages.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("DBG banner " + banner.getWidth() + "x" + banner.getHeight() + " shown=" + banner.isShown() + " vp=" + vp.getWidth() + "x" + vp.getHeight() + " rv=" + pages.getWidth() + "x" + pages.getHeight() + " children=" + pages.getChildCount() + " layoutReq=" + pages.isLayoutRequested() + " root=" + root.getWidth() + "x" + root.getHeight() + " cur=" + vp.getCurrentItem());
        View c = pages.getChildAt(0);
        System.out.println("DBG child pos=" + pages.getChildAdapterPosition(c) + " vh=" + pages.findViewHolderForAdapterPosition(0) + " lp=" + pages.findViewHolderForLayoutPosition(0) + " hasPending=" + pages.hasPendingAdapterUpdates());
        View list = root.findViewById(R.id.rv_list);
        System.out.println("DBG list " + list.getWidth() + "x" + list.getHeight() + " appbar " + root.findViewById(R.id.appbar).getHeight());
    }
}
