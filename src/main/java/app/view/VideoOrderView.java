package app.view;

import com.zaldavan.vp.model.entity.VideoOrderEntity;

import app.mvp.BaseView;

/**
 * My video orders (order/list) and submitting an order's link (order/url).
 */
public interface VideoOrderView extends BaseView {

    void showVideoOrders(VideoOrderEntity entity);

    void onError(int code, String msg);

    void onSubmitSuccess(String message);

    void onSubmitError(int code, String msg);
}
