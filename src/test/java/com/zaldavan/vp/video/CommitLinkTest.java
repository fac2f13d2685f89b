package com.zaldavan.vp.video;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineVideoActivity;
import com.zaldavan.vp.model.entity.VideoOrderEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.mvp.BasePresenter;

/** Job 38: submit the Douyin link of an order waiting for upload; it moves to "under review". */
public class CommitLinkTest extends VideoScreens {

    @Test
    public void submittedOrderMovesToReview() throws Exception {
        login();
        BasePresenter.apiService.buyVideo("8").blockingFirst();
        MineVideoActivity orders = openOrders("0");
        waitFor(() -> orders.videoOrders.stream().anyMatch(o -> "8".equals(o.getVideo_id())));
        int position = 0;
        while (!"8".equals(orders.videoOrders.get(position).getVideo_id())) {
            position++;
        }
        String orderNo = orders.videoOrders.get(position).getOrder_no();

        row(orders.rvList, position).findViewById(R.id.tv_commit_link).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_link)).setText("https://www.douyin.example/video/88");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));

        settle(); // the upload tab reloads after the submit; switch tabs once it has its answer
        clickTab(orders.tb, 2);
        // the rows still shown from the upload tab hold this order too: wait for the review tab's own rows
        waitFor(() -> orders.videoOrders.stream().anyMatch(o -> orderNo.equals(o.getOrder_no()) && "1".equals(o.getStatus())));
        for (VideoOrderEntity.VideoOrder order : orders.videoOrders) {
            assertEquals("1", order.getStatus());
        }
    }
}
