package com.belriria.hzt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.controls.HackyViewPager;

public class NetPhotoShowActivity$$ViewBinder<T extends com.belriria.hzt.NetPhotoShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoPager, "field 'photoPager'");
    target.photoPager = finder.castView(view, R.id.photoPager, "field 'photoPager'");
    view = finder.findRequiredView(source, R.id.page_textView, "field 'pageTextView'");
    target.pageTextView = finder.castView(view, R.id.page_textView, "field 'pageTextView'");
    view = finder.findRequiredView(source, R.id.image_downlaod_button, "field 'imageDownlaodButton'");
    target.imageDownlaodButton = finder.castView(view, R.id.image_downlaod_button, "field 'imageDownlaodButton'");
    view = finder.findRequiredView(source, R.id.image_size_textView, "field 'imageSizeTextView'");
    target.imageSizeTextView = finder.castView(view, R.id.image_size_textView, "field 'imageSizeTextView'");
    view = finder.findRequiredView(source, R.id.cover_layout, "field 'coverLayout'");
    target.coverLayout = finder.castView(view, R.id.cover_layout, "field 'coverLayout'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.thumbnail_imageView, "field 'thumbnailImageView'");
    target.thumbnailImageView = finder.castView(view, R.id.thumbnail_imageView, "field 'thumbnailImageView'");
  }

  /**
   * Clears every bound field. Any use of these views after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.photoPager = null;
    target.pageTextView = null;
    target.imageDownlaodButton = null;
    target.imageSizeTextView = null;
    target.coverLayout = null;
    target.rootLayout = null;
    target.progressBar = null;
    target.thumbnailImageView = null;
  }
}
