/*
 * Adapts XXBasePresenter so that a subclass must supply only cancelAllNetRequest.
 */
package cn.belriria.star.presenter;

import android.content.Context;

/**
 * The older presenter base: onInit and the preloading refresh hook are optional here.
 */
public abstract class BasePresenter<V> extends XXBasePresenter<V> {

    public BasePresenter(Context context, V view) {
        super(context, view);
    }

    @Override
    public void onInit() {
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {
    }
}
