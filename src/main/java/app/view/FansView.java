package app.view;

import com.zaldavan.vp.model.entity.FansListEntity;

import app.mvp.BaseView;

/**
 * My fans-growth requests (fans_needs/list), one page at a time.
 */
public interface FansView extends BaseView {

    void onError(int code, String msg);

    void showFansList(FansListEntity fansListEntity);
}
