/*
 * The first-page methods show loading, hide it, or show an error message for the first page only.
 */
package cn.belriria.star.presenter.rich_media_comment;

import cn.belriria.star.presenter.XXListView;
import cn.belriria.star.presenter.XXProgressDialog;
import cn.belriria.star.presenter.XXToastView;

/**
 * View of a comment list; the first page has its own loading state, apart from the screen's.
 */
public interface RichMediaCommentListView extends XXToastView, XXProgressDialog, XXListView {
    void showFirstPageListLoading();

    void hideFirstPageListLoading();

    void firstPageListLoadingError(String msg);
}
