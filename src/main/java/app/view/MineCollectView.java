package app.view;

import com.zaldavan.vp.model.entity.HomeListEntity;

import app.mvp.BaseView;

/**
 * My collections (GET video/collect) and removing one (POST video/collect).
 */
public interface MineCollectView extends BaseView {

    void showMineList(HomeListEntity entity);

    void onError(int code, String msg);

    void onCollectSuccess();

    void onCollectError(int code, String msg);
}
