/*
 * Loads one page of messages at a time and passes it to MessageView. The page number comes from
 * the caller, and the page size is fixed by a constant. A response with a body counts as a page
 * whatever its code, while errors and empty bodies both reach showError with a code.
 */
package app.presenter;

import app.mvp.BasePresenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.MessageEntity;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.MessageView;

public class MessagePresenter extends BasePresenter<MessageView> {

    public void loadMessages(int page) {
        // The limit is always C.Page.PAGE_LIMIT, so paging state such as the next page number is
        // kept by the caller.
        apiService.getMessages(page, C.Page.PAGE_LIMIT)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<MessageEntity>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        // Transport errors reuse showError, so the view must inspect the code to
                        // tell an error from the end of the list.
                        getView().showError(code, error);
                    }

                    @Override
                    public void onResult(MessageEntity result, int code, String msg) {
                        getView().hideLoading();
                        // A null body (code 0: no more pages) goes to showError with the server
                        // code, so the view can end paging.
                        if (result != null) {
                            getView().showMessages(result);
                        } else {
                            getView().showError(code, msg);
                        }
                    }
                });
    }
}
