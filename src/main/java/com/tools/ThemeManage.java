/*
 * An enum singleton that forwards theme lookups to BelriRiaThemeManage. init must run first: it
 * configures the delegate with a context, a cache root, a network engine and a version URL, and
 * then enables it. Each getter asks the delegate for a drawable or colour by key, passing the
 * matching local resource id. The tab icons are combined into StateListDrawable objects and the
 * tab text colours into a ColorStateList. In each case the selected state comes first and an empty
 * catch-all state comes last.
 */
package com.tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.thememanage.BelriRiaThemeManage;

import com.belriria.hzt.R;

/**
 * Single-instance enum over BelriRiaThemeManage. Each getter pairs a theme key with a local
 * resource of the same name.
 */
public enum  ThemeManage {
    /**
     * This single constant is the shared instance, reached as ThemeManage.getInstance.
     */
    getInstance;

    /**
     * Call this before any getter; it also enables the delegate, so themed lookups apply from this
     * point on.
     */
    public void init(Context context, String themeCacheRootPath, SimpleNetworkEngine networkEngine, String requestThemeLatestVersionUrl){
        BelriRiaThemeManage.getInstance.init(context, themeCacheRootPath, networkEngine, requestThemeLatestVersionUrl);
        BelriRiaThemeManage.getInstance.setEnable(true);
    }

    /**
     * 供 MainActivity 使用
     */
    public StateListDrawable getMainActivityTabIconZiTao(){
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = BelriRiaThemeManage.getInstance.getDrawable("tab_homepage_normal", R.mipmap.tab_homepage_normal);
        Drawable pressed = BelriRiaThemeManage.getInstance.getDrawable("tab_homepage_select", R.mipmap.tab_homepage_select);
        // StateListDrawable uses the first state set that matches, so the selected entry must come
        // before the empty set. If the order were reversed, the empty set would match every state
        // and the selected icon would never appear.
        bg.addState(new int[]{android.R.attr.state_selected}, pressed);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * 供 MainActivity 使用
     */
    public StateListDrawable getMainActivityTabIconHaiLang(){
        // This follows the same selected-then-default order as the homepage icon, using the fans
        // keys.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = BelriRiaThemeManage.getInstance.getDrawable("tab_fans_normal", R.mipmap.tab_fans_normal);
        Drawable pressed = BelriRiaThemeManage.getInstance.getDrawable("tab_fans_select", R.mipmap.tab_fans_select);
        bg.addState(new int[]{android.R.attr.state_selected}, pressed);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * 供 MainActivity 使用
     */
    public StateListDrawable getMainActivityTabIconFuLi(){
        // This is the same pattern with the welfare keys.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = BelriRiaThemeManage.getInstance.getDrawable("tab_welfare_normal", R.mipmap.tab_welfare_normal);
        Drawable pressed = BelriRiaThemeManage.getInstance.getDrawable("tab_welfare_select", R.mipmap.tab_welfare_select);
        bg.addState(new int[]{android.R.attr.state_selected}, pressed);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * 供 MainActivity 使用
     */
    public StateListDrawable getMainActivityTabIconWo(){
        // This is the same pattern with the user-centre keys.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = BelriRiaThemeManage.getInstance.getDrawable("tab_usercenter_normal", R.mipmap.tab_usercenter_normal);
        Drawable pressed = BelriRiaThemeManage.getInstance.getDrawable("tab_usercenter_select", R.mipmap.tab_usercenter_select);
        bg.addState(new int[]{android.R.attr.state_selected}, pressed);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    public Drawable getMainTabhostBgBodyDrawable(){
        // This is a single drawable with no states, used for the tab host body.
        return BelriRiaThemeManage.getInstance.getDrawable("main_tabhost_bg_body", R.mipmap.main_tabhost_bg_body);
    }

    public ColorStateList getMainActivityTextColor(){
        // The colours line up by index with the state sets below: index 0 is the selected colour
        // and index 1 is the default.
        int[] colors = {
                BelriRiaThemeManage.getInstance.getColor("tabhost_text_select_color", R.color.tabhost_text_select_color),
                BelriRiaThemeManage.getInstance.getColor("tabhost_text_normal_color", R.color.tabhost_text_normal_color)
        };
        // The empty state set is last, so it only applies when the view is not selected, following
        // the same first-match rule as the icons.
        int[][] states = { {android.R.attr.state_selected}, {} };
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    /**
     * 获取标题栏背景
     */
    public Drawable getTitleBarBG() {
        // This looks up the title bar background by its key, paired with the local mipmap of the
        // same name.
        return BelriRiaThemeManage.getInstance.getDrawable("titlebar_bg", R.mipmap.titlebar_bg);
    }

    /**
     * 获取状态栏背景
     */
    public int getStatusBarColor() {
        return 0;
    }
}
