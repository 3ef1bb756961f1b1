/*
 * Callbacks a list presenter uses to redraw rows, set footer state and stop spinners.
 */
package cn.belriria.star.presenter;

public interface XXListView {
    void notifyDataSetChangedForListView();

    void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData);

    void stopListViewRefreshAndLoadMore();
}
