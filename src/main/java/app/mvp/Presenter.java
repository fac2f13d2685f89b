/*
 * Marker type with no members, implemented by BasePresenter.
 */
package app.mvp;


public interface Presenter {
}
