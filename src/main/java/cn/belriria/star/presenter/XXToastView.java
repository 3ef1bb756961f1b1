/*
 * A view shows a short message text supplied by its presenter.
 */
package cn.belriria.star.presenter;

public interface XXToastView {
    void toast(String msg);
}
