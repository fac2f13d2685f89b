package app.view;

import com.zaldavan.vp.model.entity.HomeEntity;
import com.zaldavan.vp.model.entity.HomeListEntity;

import app.mvp.BaseView;

import java.util.List;

/**
 * The Home tab: the index (carousel, ads, categories), the notice marquee and one page of videos.
 */
public interface HomeView extends BaseView {

    void onHomeLoaded(HomeEntity entity);

    void onMarqueeLoaded(List<String> textList);

    void onHomeListLoaded(HomeListEntity listEntity);
}
