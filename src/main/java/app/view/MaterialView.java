package app.view;

import com.zaldavan.vp.model.entity.AdEntity;
import com.zaldavan.vp.model.entity.MaterialListEntity;

import app.mvp.BaseView;

/**
 * Materials feed (Moments tab): the banner ad (material/index) and a page of materials
 * (material/list). List failures and ad failures arrive through separate callbacks.
 */
public interface MaterialView extends BaseView {

    void showAd(AdEntity ad);

    void onError(int code, String message);

    void showMaterials(MaterialListEntity listEntity);

    void onListError(int code, String message);
}
