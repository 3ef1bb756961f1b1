/*
 * Looks up StarHomePageActivity's title bar parts, list, loading view and floating post menu by
 * id, stores them in the activity's fields, and clears them all on unbind. Binding needs the
 * layout already in place.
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

import com.controls.arc_menu.ArcMenu;
import com.belriria.hzt.controls.PreloadingView;

/**
 * No view is optional: each id must exist with the declared type, or binding throws before any
 * field is used.
 */
public class StarHomePageActivity_ViewBinding implements Unbinder {
  private StarHomePageActivity target;

  @UiThread
  public StarHomePageActivity_ViewBinding(StarHomePageActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarHomePageActivity_ViewBinding(StarHomePageActivity target, View source) {
    this.target = target;

    // The title bar is bound as separate pieces (layout, two text buttons, title text and
    // background image) rather than as one control.
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
    target.titlebarLeftButton = Utils.findRequiredViewAsType(source, R.id.titlebar_left_button, "field 'titlebarLeftButton'", TextView.class);
    target.titlebarTitleTextView = Utils.findRequiredViewAsType(source, R.id.titlebar_title_textView, "field 'titlebarTitleTextView'", TextView.class);
    target.titlebarRightButton = Utils.findRequiredViewAsType(source, R.id.titlebar_right_button, "field 'titlebarRightButton'", TextView.class);
    target.titlebarBackground = Utils.findRequiredViewAsType(source, R.id.titlebar_background, "field 'titlebarBackground'", ImageView.class);
    target.preloadingView = Utils.findRequiredViewAsType(source, R.id.preloadingView, "field 'preloadingView'", PreloadingView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    // The two add buttons and the ArcMenu are looked up from the same root as every other view, so
    // all of them must be in that one view tree.
    target.addAudioPosts = Utils.findRequiredViewAsType(source, R.id.add_audio_posts, "field 'addAudioPosts'", ImageView.class);
    target.addNormalPosts = Utils.findRequiredViewAsType(source, R.id.add_normal_posts, "field 'addNormalPosts'", ImageView.class);
    target.addNewPostsMenu = Utils.findRequiredViewAsType(source, R.id.add_new_posts_menu, "field 'addNewPostsMenu'", ArcMenu.class);
    target.arcmenuBackgroundLayer = Utils.findRequiredViewAsType(source, R.id.arcmenu_background_layer, "field 'arcmenuBackgroundLayer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarHomePageActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder holds no reference to the activity once unbind finishes.
    this.target = null;

    target.titlebarLayout = null;
    target.titlebarLeftButton = null;
    target.titlebarTitleTextView = null;
    target.titlebarRightButton = null;
    target.titlebarBackground = null;
    target.preloadingView = null;
    target.listView = null;
    target.addAudioPosts = null;
    target.addNormalPosts = null;
    target.addNewPostsMenu = null;
    target.arcmenuBackgroundLayer = null;
  }
}
