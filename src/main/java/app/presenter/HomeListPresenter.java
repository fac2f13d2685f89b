package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.HomeListEntity;

import app.helper.RxTransformers;
import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.view.HomeListView;

/**
 * Presenter for the ranking list (BangdanActivity): pages of video/list in a given order.
 */
public class HomeListPresenter extends BasePresenter<HomeListView> {

    /**
     * type is the category id ("0" or empty for all); 10 rows a page.
     */
    public void loadList(int page, String type, String orderBy, String keyword) {
        BasePresenter.apiService.getVideoList(page, C.Page.PAGE_LIMIT, type, orderBy, keyword)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<HomeListEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResult(HomeListEntity data, int code, String message) {
                        getView().hideLoading();
                        // No data (code 0, past the last page) is an empty page at the same page.
                        if (data == null) {
                            data = new HomeListEntity();
                            data.setPage(page);
                        }
                        getView().onListLoaded(data);
                    }
                });
    }
}
