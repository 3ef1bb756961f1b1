/*
 * Declares what the star resource library screen must do: show videos, image categories and
 * category tabs, keep the page and list header tabs selected and scrolled in step, report the
 * selected category, and swap the displayed image list. It adds these to the toast, preloading and
 * list contracts.
 */
package cn.belriria.star.presenter.star_resource_library;

import cn.belriria.star.presenter.XXListView;
import cn.belriria.star.presenter.XXPreLoadingView;
import cn.belriria.star.presenter.XXToastView;

import core_lib.domainbean_model.NewPostsList.PostsTag;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;

import java.util.List;

public interface StarResourceLibraryView extends XXToastView, XXPreLoadingView, XXListView {
    void displayAllVideos(List<RichMediaElement> videoList);

    void displayImageCategory(List<PostsTag> imageCategoryList);

    void displayImageTypeTab(List<PostsTag> imageCategoryList);

    void setImageTabUI(String currentCategoryId);

    void setImageTypeTabScrollViewPosition(int currentFocusPosition);

    void setHeaderViewImageTabUI(String currentCategoryId);

    void setHeaderViewImageTypeTabScrollViewPosition(int currentFocusPosition);

    /**
     * The presenter reads this when loading more, so it must return the category of the tab
     * currently selected.
     */
    String getImageTypeTabCurrentCategoryId();

    /**
     * The presenter calls this on tab changes and first-page results to replace the whole
     * displayed image list.
     */
    void changeDataSource(List<RichMediaElement> currentImageList);
}
