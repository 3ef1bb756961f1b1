/*
 * Wires the six view fields of a NewPhotoAlbumListAdapter.ViewHolder to children of an album cell,
 * looked up by resource id, and clears them again on unbind. The constructor finds each id in the
 * source view and assigns it to the holder. unbind nulls the same fields and drops the target, so
 * each binding can be unbound only once.
 */
package com.belriria.hzt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class NewPhotoAlbumListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to mark the binding as
   * already cleared.
   */
  private NewPhotoAlbumListAdapter.ViewHolder target;

  @UiThread
  public NewPhotoAlbumListAdapter$ViewHolder_ViewBinding(
      NewPhotoAlbumListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source; the quoted text names the field in
    // that error message.
    target.currentSelectedMark = Utils.findRequiredView(source, R.id.current_selected_mark, "field 'currentSelectedMark'");
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'iconImageView'", ImageView.class);
    target.nameTextVeiw = Utils.findRequiredViewAsType(source, R.id.name_textVeiw, "field 'nameTextVeiw'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textView, "field 'totalTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPhotoAlbumListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentSelectedMark = null;
    target.iconImageView = null;
    target.nameTextVeiw = null;
    target.totalTextView = null;
    target.divider = null;
    target.rootLayout = null;
  }
}
