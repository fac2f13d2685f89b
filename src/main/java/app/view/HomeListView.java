package app.view;

import com.zaldavan.vp.model.entity.HomeListEntity;

import app.mvp.BaseView;

/**
 * A ranking list: one page of videos at a time.
 */
public interface HomeListView extends BaseView {

    void onListLoaded(HomeListEntity homeListEntity);
}
