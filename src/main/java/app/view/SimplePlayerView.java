package app.view;

import app.mvp.BaseView;

/**
 * The player screen; counting a view needs no answer on screen.
 */
public interface SimplePlayerView extends BaseView {
}
