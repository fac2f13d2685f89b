package app.view;

import com.zaldavan.vp.model.entity.BindInfoEntity;

import app.mvp.BaseView;

/**
 * The bound Taobao account (user/bind, bind_type taobao).
 */
public interface TaobaoBindView extends BaseView {

    void onError(int code, String msg);

    void showBindInfo(BindInfoEntity bindInfoEntity);
}
