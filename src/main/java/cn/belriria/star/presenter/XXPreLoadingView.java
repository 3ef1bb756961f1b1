/*
 * Presenters switch a screen between these states, and isPreloadingViewLoading tells them whether
 * the loading state is still showing.
 */
package cn.belriria.star.presenter;

/**
 * The full-screen loading view of a screen: loading, hidden, an error with a refresh button, or
 * the notice that the content was deleted.
 */
public interface XXPreLoadingView {
    void preloadingViewShowLoading();

    void preloadingViewHide();

    void preloadingViewShowError(String msg);

    void preloadingViewShowDataIsDeleted();

    boolean isPreloadingViewLoading();
}
