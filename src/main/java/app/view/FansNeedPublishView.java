package app.view;

import com.zaldavan.vp.model.entity.AppInfoEntity;

import app.mvp.BaseView;

/**
 * Publishing a fans-growth request: the unit price from app/info, then fans_needs/submit.
 */
public interface FansNeedPublishView extends BaseView {

    void showAppInfoError(int code, String msg);

    void showAppInfo(AppInfoEntity appInfoEntity);

    void showPublishError(int code, String msg);

    void showPublished();
}
