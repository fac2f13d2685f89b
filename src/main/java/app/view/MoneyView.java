package app.view;

import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.entity.MoneyEntity;

import app.mvp.BaseView;

/**
 * Money screens: the balance detail (MoneyPresenter, user/money) and the withdraw screen
 * (WithdrawPresenter: app/info for the fee, user/cash_out records and requests). The callbacks only
 * the withdraw screen gets do nothing unless overridden, and so does showError, which only
 * MoneyPresenter calls.
 */
public interface MoneyView extends BaseView {

    void showMoney(MoneyEntity moneyEntity);

    default void showError(int code, String msg) {
    }

    default void showMoneyListError(int code, String msg) {
    }

    default void showAppInfo(AppInfoEntity appInfoEntity) {
    }

    default void showAppInfoError(int code, String msg) {
    }

    default void showCashOutError(int code, String msg) {
    }

    default void onSuccess(Object result) {
    }
}
