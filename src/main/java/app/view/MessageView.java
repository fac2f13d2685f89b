package app.view;

import com.zaldavan.vp.model.entity.MessageEntity;

import app.mvp.BaseView;

/**
 * My messages (app/message), one page at a time.
 */
public interface MessageView extends BaseView {

    void showError(int code, String msg);

    void showMessages(MessageEntity messageEntity);
}
