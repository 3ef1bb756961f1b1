/*
 * Displays a star's resource library for StarResourceLibraryPresenter: videos in a row inside the
 * list header, image categories as tabs, and the current category's images as list rows. The
 * activity only renders. Every user action (tab click, load-more, refresh button) goes to the
 * presenter, which calls back through the StarResourceLibraryView methods. The tabs exist twice,
 * one row inside the header and one floating row that appears once the header scrolls away, and
 * the presenter updates each row separately.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.views.SimpleBaseAdapter;
import cn.belriria.star.presenter.star_resource_library.StarResourceLibraryPresenter;
import cn.belriria.star.presenter.star_resource_library.StarResourceLibraryView;
import cn.skyduck.xlistview.XListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvibex.AppRouter;
import com.belriria.hzt.controls.NewPlayVideoView;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;

import core_lib.domainbean_model.NewPostsList.PostsTag;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.NewAlbum;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;
import core_lib.domainbean_model.PostsList.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 明星资源库: StarResourceLibraryPresenter 的界面. 列表头部是全部视频和图片分类的选项卡, 列表是当前分类的图片;
 * 列表头部滚出屏幕后, 列表上方显示同样的选项卡.
 */
public class StarResourceLibraryActivity extends AppCompatActivity implements StarResourceLibraryView {

    /**
     * The constant's name() serves as the intent extra key, so the factory and onCreate stay in
     * step.
     */
    private enum IntentExtraKeyEnum {
        StarId
    }

    public static Intent newActivityIntent(Context context, String starId) throws SimpleIllegalArgumentException {
        // An empty starId is rejected as well as a null one.
        if (context == null || TextUtils.isEmpty(starId)) {
            throw new SimpleIllegalArgumentException("入参 context/starId 为空.");
        }
        Intent intent = new Intent(context, StarResourceLibraryActivity.class);
        intent.putExtra(IntentExtraKeyEnum.StarId.name(), starId);
        return intent;
    }

    private StarResourceLibraryPresenter presenter;
    private XListView listView;
    private PreloadingView preloadingView;
    private LinearLayout videosLayout;
    private HorizontalScrollView headerImageTypeTab;
    private HorizontalScrollView imageTypeTab;
    private SimpleBaseAdapter<RichMediaElement> adapter;
    /**
     * The category selected in the floating tab row. It is written only by setImageTabUI and is
     * null until then.
     */
    private String currentCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_resource_library);
        ((TitleBar) findViewById(R.id.titlebar)).setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);
        // imageTypeTab lives in the activity layout outside the list, while headerImageTypeTab is
        // inside the list header.
        imageTypeTab = (HorizontalScrollView) findViewById(R.id.image_type_tab);
        listView = (XListView) findViewById(R.id.listView);
        // Inflated against listView without attaching, so it gets list layout params. It is added
        // as non-selectable before setAdapter.
        View header = LayoutInflater.from(this).inflate(R.layout.header_star_resource_library, listView, false);
        videosLayout = (LinearLayout) header.findViewById(R.id.videos_layout);
        headerImageTypeTab = (HorizontalScrollView) header.findViewById(R.id.header_image_type_tab);
        listView.addHeaderView(header, null, false);

        // The activity is passed in twice, once plainly and once as the StarResourceLibraryView it
        // implements, together with the starId from the intent.
        presenter = new StarResourceLibraryPresenter(this, this, getIntent().getStringExtra(IntentExtraKeyEnum.StarId.name()));
        adapter = new SimpleBaseAdapter<RichMediaElement>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cell's root is cast to ImageView below, so that layout must have an
                // ImageView as its root.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.cell_star_resource_image, parent, false);
                }
                final NewAlbum image = getItem(position).getImage();
                Glide.with(getContext()).load(image.getMediumImage().getImageUrl()).placeholder(R.color.default_images).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) convertView);
                // The click listener is reset on every getView, so a recycled cell always opens
                // the image it currently shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastDoubleClickTestTools.isFastDoubleClick()) {
                            return;
                        }
                        List<Album> albumList = new ArrayList<>();
                        // The viewer gets a one-item album built from the small, medium and large
                        // URLs plus the large image's size, and opens it at index 0.
                        albumList.add(new Album(image.getSmallImage().getImageUrl(), image.getMediumImage().getImageUrl(), image.getLargeImage().getImageUrl(), image.getLargeImage().getSize()));
                        NetPhotoShowActivity.gotoNetPhotoShowActivityMitSceneTransitionAnimation(StarResourceLibraryActivity.this, v, albumList, 0, true);
                    }
                });
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        // Pull-to-refresh is off, so onRefresh is left empty; only load-more goes to the
        // presenter.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                presenter.onLoadMore();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The floating tab row is shown only when every header row has scrolled off. With
                // two header rows, firstVisibleItem 1 hides it and 2 shows it.
                imageTypeTab.setVisibility(firstVisibleItem >= listView.getHeaderViewsCount() ? View.VISIBLE : View.GONE);
            }
        });
        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());
        // onInit comes last because the presenter calls back into the views, adapter and listeners
        // set up above.
        presenter.onInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending presenter requests are cancelled when the activity goes away.
        presenter.cancelAllNetRequest();
    }

    @Override
    public void displayAllVideos(List<RichMediaElement> videoList) {
        // Earlier video views are removed first, so each call rebuilds the row from the given
        // list.
        videosLayout.removeAllViews();
        for (final RichMediaElement video : videoList) {
            NewPlayVideoView playVideoView = new NewPlayVideoView(this);
            playVideoView.bind(video.getVideo());
            playVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap in quick succession is ignored; otherwise the video URL goes
                    // through AppRouter to the player.
                    if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                        AppRouter.gotoPlayNetVideo().withUrl(video.getVideo().getMediaUrl()).navigation(StarResourceLibraryActivity.this);
                    }
                }
            });
            videosLayout.addView(playVideoView);
        }
    }

    @Override
    public void displayImageCategory(List<PostsTag> imageCategoryList) {
        // The two display methods fill the header row and the floating row from the same kind of
        // list, and the presenter calls each one itself.
        displayTabs(headerImageTypeTab, imageCategoryList);
    }

    @Override
    public void displayImageTypeTab(List<PostsTag> imageCategoryList) {
        displayTabs(imageTypeTab, imageCategoryList);
    }

    /**
     * 每个分类一个选项卡, 它的 tag 是分类的 id.
     */
    private void displayTabs(HorizontalScrollView tabScrollView, List<PostsTag> imageCategoryList) {
        // The tab container's first child must be the LinearLayout that holds the tabs; both tab
        // rows keep that structure.
        LinearLayout tabLayout = (LinearLayout) tabScrollView.getChildAt(0);
        tabLayout.removeAllViews();
        for (int i = 0; i < imageCategoryList.size(); i++) {
            final PostsTag category = imageCategoryList.get(i);
            final int position = i;
            TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.cell_image_type_tab, tabLayout, false);
            tab.setText(category.getName());
            // setTabUI compares against this tag, the category id, to mark the selected tab.
            tab.setTag(category.getId());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab reports its category id and index, and the presenter then decides
                    // which rows to highlight and scroll.
                    presenter.onTypeChange(category.getId(), position);
                }
            });
            tabLayout.addView(tab);
        }
    }

    private static void setTabUI(HorizontalScrollView tabScrollView, String currentCategoryId) {
        LinearLayout tabLayout = (LinearLayout) tabScrollView.getChildAt(0);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Every tab is re-evaluated, so the previous selection is cleared whenever a new id is
            // set.
            tabLayout.getChildAt(i).setSelected(currentCategoryId.equals(tabLayout.getChildAt(i).getTag()));
        }
    }

    private static void scrollToTab(HorizontalScrollView tabScrollView, int position) {
        // Scrolls so the tab's left edge lines up with the start of the row; position must be a
        // valid index into the tabs.
        tabScrollView.smoothScrollTo(((LinearLayout) tabScrollView.getChildAt(0)).getChildAt(position).getLeft(), 0);
    }

    @Override
    public void setImageTabUI(String currentCategoryId) {
        // Only the floating row's id is remembered; setHeaderViewImageTabUI updates the header row
        // without storing anything.
        this.currentCategoryId = currentCategoryId;
        setTabUI(imageTypeTab, currentCategoryId);
    }

    @Override
    public void setImageTypeTabScrollViewPosition(int currentFocusPosition) {
        scrollToTab(imageTypeTab, currentFocusPosition);
    }

    @Override
    public void setHeaderViewImageTabUI(String currentCategoryId) {
        setTabUI(headerImageTypeTab, currentCategoryId);
    }

    @Override
    public void setHeaderViewImageTypeTabScrollViewPosition(int currentFocusPosition) {
        scrollToTab(headerImageTypeTab, currentFocusPosition);
    }

    @Override
    public String getImageTypeTabCurrentCategoryId() {
        // Returns null until the presenter has called setImageTabUI.
        return currentCategoryId;
    }

    @Override
    public void changeDataSource(List<RichMediaElement> currentImageList) {
        adapter.changeDataSource(currentImageList);
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override
    public void preloadingViewShowError(String msg) {
        preloadingView.showError(msg);
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {
        preloadingView.showError("内容已被删除");
    }

    @Override
    public boolean isPreloadingViewLoading() {
        return preloadingView.isLoading();
    }

    @Override
    public void notifyDataSetChangedForListView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData) {
        listView.setPullLoadEnable(!isLastPage);
        listView.setAutoLoadMore(!isLastPage);
        // The end-of-list marker shows only on a last page that has data. For example, isLastPage
        // true with isNoData true leaves it off.
        listView.setLastRecord(isLastPage && !isNoData);
    }

    @Override
    public void stopListViewRefreshAndLoadMore() {
        listView.stopRefresh();
        // One call ends whichever indicator is active.
        listView.stopLoadMore();
    }
}
