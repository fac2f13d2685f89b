package app.view;

import com.zaldavan.vp.model.entity.BindInfoEntity;

import app.mvp.BaseView;

/**
 * The bound Douyin account (user/bind, bind_type douyin).
 */
public interface DouyinBindView extends BaseView {

    void onError(int code, String msg);

    void showBindInfo(BindInfoEntity bindInfoEntity);
}
