/*
 * Every presenter holds the Context and the view given at construction and never replaces them.
 * onInit, cancelAllNetRequest and the preloading refresh hook are abstract. The life cycle, paging
 * and permission callbacks default to doing nothing, so the screen can call all of them
 * unconditionally.
 */
package cn.belriria.star.presenter;

import android.content.Context;
import android.view.View;

/**
 * Base of every presenter: holds the context and the view it drives. The screen forwards its
 * life cycle, pull-to-refresh and permission results here; subclasses override what they use.
 */
public abstract class XXBasePresenter<V> {

    protected Context context;
    protected V view;

    public XXBasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 页面初始化完成后调用, 开始加载数据
     */
    public abstract void onInit();

    /**
     * 取消页面中所有可能有的网络请求
     */
    public abstract void cancelAllNetRequest();

    /**
     * preloadingView 的刷新按钮被点击
     */
    protected abstract void onPreloadingViewRefreshButtonClick();

    /**
     * Each call returns a new listener. A click on it reaches the subclass's
     * onPreloadingViewRefreshButtonClick.
     */
    public View.OnClickListener getPreloadingViewRefreshButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPreloadingViewRefreshButtonClick();
            }
        };
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
