/*
 * A view shows or dismisses its progress dialog when its presenter asks.
 */
package cn.belriria.star.presenter;

public interface XXProgressDialog {
    void showProgressDialog();

    void dismissProgressDialog();
}
