package com.belriria.hzt.adapter;

/**
 * Selects which post cell variant the post adapters build.
 */
public enum NewPostsListCellStyle {
    /**
     * 默认样式
     */
    Normal,
    /**
     * 用户 主页 样式
     */
    UserHomepage,
    /**
     * 推荐 样式
     */
    Recommend;

}
