/*
 * Looks up FootprintListActivity's ten views by id in a view tree, assigns them to the activity's
 * fields, and nulls every one of them in unbind. The activity's onCreate listeners and request
 * callbacks use these fields, so binding must happen before any of them run, and unbinding leaves
 * those fields null. Each lookup fails at once, with the field named in the message, when its id
 * is missing from the layout.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.skyduck.xlistview.XListView;

import com.belriria.hzt.controls.PreloadingView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FootprintListActivity_ViewBinding implements Unbinder {
  private FootprintListActivity target;

  @UiThread
  public FootprintListActivity_ViewBinding(FootprintListActivity target) {
    // Searches the whole window decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintListActivity_ViewBinding(FootprintListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // divider is a plain View, so the lookup skips the type conversion and only checks that the id
    // exists.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.travelDate2TextView = Utils.findRequiredViewAsType(source, R.id.travel_date_2_textView, "field 'travelDate2TextView'", TextView.class);
    target.eventTextView = Utils.findRequiredViewAsType(source, R.id.event_textView, "field 'eventTextView'", TextView.class);
    target.travelLayout = Utils.findRequiredViewAsType(source, R.id.travel_layout, "field 'travelLayout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.starIconImageView = Utils.findRequiredViewAsType(source, R.id.star_icon_imageView, "field 'starIconImageView'", CircleImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor; code that touches them afterwards gets null
    // views.
    target.backButton = null;
    target.titleLayout = null;
    target.divider = null;
    target.travelDate2TextView = null;
    target.eventTextView = null;
    target.travelLayout = null;
    target.listView = null;
    target.starIconImageView = null;
    target.emptyView = null;
    target.preloadingView = null;
  }
}
