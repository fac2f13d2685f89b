/*
 * Callbacks that hand the video detail screen its detail, a page of videos, the collect result
 * message and text for a popup.
 */
package app.view;

import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.model.entity.VideoDetailEntity;

import app.mvp.BaseView;

/**
 * Video detail screen (video/detail, video/list, video/collect, video/order).
 */
public interface VideoDetailView extends BaseView {

    void showVideoDetail(VideoDetailEntity entity);

    void showVideoList(HomeListEntity entity);

    void onCollectResult(String message);

    void showPopup(String message);
}
