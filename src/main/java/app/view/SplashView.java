package app.view;

import app.mvp.BaseView;

/**
 * The splash screen has no presenter; it asks for permissions and routes by itself.
 */
public interface SplashView extends BaseView {
}
