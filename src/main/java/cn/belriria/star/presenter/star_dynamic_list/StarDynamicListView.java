/*
 * Groups toasts, the preloading view and list callbacks for the star dynamic list screen.
 */
package cn.belriria.star.presenter.star_dynamic_list;

import cn.belriria.star.presenter.XXListView;
import cn.belriria.star.presenter.XXPreLoadingView;
import cn.belriria.star.presenter.XXToastView;

public interface StarDynamicListView extends XXToastView, XXPreLoadingView, XXListView {
}
