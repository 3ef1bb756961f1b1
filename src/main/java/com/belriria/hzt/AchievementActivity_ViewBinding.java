/*
 * Binds and releases AchievementActivity's header, title bar and pager view fields. The
 * constructor finds each id in the source view and assigns it to the matching field, checking the
 * type where one is given. unbind clears every field once and refuses a second call.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.controls.TitleBar;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // With no source given, the lookups use the window's decor view, which holds the full content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has the wrong
    // type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // mark is fetched as a plain View, so only its presence is checked, not its type.
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.achievementItemText = Utils.findRequiredViewAsType(source, R.id.achievement_item_text, "field 'achievementItemText'", TextView.class);
    target.achievementItemSlider = Utils.findRequiredViewAsType(source, R.id.achievement_item_slider, "field 'achievementItemSlider'", TextView.class);
    target.achievementItem = Utils.findRequiredViewAsType(source, R.id.achievement_item, "field 'achievementItem'", RelativeLayout.class);
    target.achievementGroupItemText = Utils.findRequiredViewAsType(source, R.id.achievement_group_item_text, "field 'achievementGroupItemText'", TextView.class);
    target.achievementGroupItemSlider = Utils.findRequiredViewAsType(source, R.id.achievement_group_item_slider, "field 'achievementGroupItemSlider'", TextView.class);
    target.achievementGroupItem = Utils.findRequiredViewAsType(source, R.id.achievement_group_item, "field 'achievementGroupItem'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.titlebar = null;
    target.mark = null;
    target.achievementItemText = null;
    target.achievementItemSlider = null;
    target.achievementItem = null;
    target.achievementGroupItemText = null;
    target.achievementGroupItemSlider = null;
    target.achievementGroupItem = null;
    target.pager = null;
  }
}
