/*
 * Fills the title, source, intro and image-album grid fields of ImagesDetailsHeaderView from its
 * layout, and nulls them in unbind, which may run only once.
 */
package com.belriria.hzt.controls.posts_detail_headerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class ImagesDetailsHeaderView_ViewBinding implements Unbinder {
  private ImagesDetailsHeaderView target;

  @UiThread
  public ImagesDetailsHeaderView_ViewBinding(ImagesDetailsHeaderView target) {
    // Searches the target itself, so the four ids must lie inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public ImagesDetailsHeaderView_ViewBinding(ImagesDetailsHeaderView target, View source) {
    // Fields are assigned in order, so a failed lookup leaves the earlier ones set.
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.source_textView, "field 'sourceTextView'", TextView.class);
    target.introTextView = Utils.findRequiredViewAsType(source, R.id.intro_textView, "field 'introTextView'", TextView.class);
    // Typed as GridLayout, so the view with this id must be one or binding fails.
    target.imageAlbumListGridLayout = Utils.findRequiredViewAsType(source, R.id.imageAlbumList_gridLayout, "field 'imageAlbumListGridLayout'", GridLayout.class);
  }

  /**
   * Nulls the same four fields. bind on the header must not run after this until the fields are
   * bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImagesDetailsHeaderView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.sourceTextView = null;
    target.introTextView = null;
    target.imageAlbumListGridLayout = null;
  }
}
