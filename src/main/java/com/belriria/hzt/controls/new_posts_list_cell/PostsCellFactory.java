/*
 * Picks which posts-list cell to create for a view type. There are two ways to do it. For a
 * ListView the type is the ordinal of NewPostsTypeEnum. For a RecyclerView the type is one of the
 * TYPE_ constants that getItemViewType returns. Audio, video and image-text posts each get their
 * own cell class, and the image-text cell is also given the type number. Any type with no match
 * gets a SafeNullView, which shows nothing and ignores bind.
 */
package com.belriria.hzt.controls.new_posts_list_cell;

import android.content.Context;

import cn.belriria.core.views.BaseControl;

import com.belriria.hzt.adapter.NewPostsListCellStyle;
import com.belriria.hzt.controls.new_posts_list_cell.cells.AudioPostsCell;
import com.belriria.hzt.controls.new_posts_list_cell.cells.ImageTextPostsCell;
import com.belriria.hzt.controls.new_posts_list_cell.cells.VideoPostsCell;

import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.global_data_cache.GlobalConstant;

public final class PostsCellFactory {

  public static int getViewTypeCount() {
    // The count equals the number of enum constants, which fits the ordinal-based ListView path.
    return GlobalConstant.NewPostsTypeEnum.values().length;
  }

  /**
   * 按帖子类型的序号创建Cell, 未知类型返回空视图
   */
  public static BaseControl createCellForListView(Context context, int type, NewPostsListCellStyle
      style) {
    // Matching is by ordinal, so reordering NewPostsTypeEnum changes which cell each type gets.
    if (type == GlobalConstant.NewPostsTypeEnum.Audio.ordinal()) {
      return new AudioPostsCell(context, style);
    } else if (type == GlobalConstant.NewPostsTypeEnum.Video.ordinal()) {
      return new VideoPostsCell(context, style);
    } else if (type == GlobalConstant.NewPostsTypeEnum.ImageText.ordinal()) {
      // Here the type passed on is the enum ordinal, not a TYPE_ constant.
      return new ImageTextPostsCell(context, style, type);
    } else {
      return new SafeNullView(context);
    }
  }

  /**
   * 按 getItemViewType 返回的类型创建Cell, 未知类型返回空视图
   */
  public static BaseControl createCellForRecyclerView(Context context, int type,
                                                      NewPostsListCellStyle style) {
    switch (type) {
      case TYPE_AUDIO:
        return new AudioPostsCell(context, style);
      case TYPE_VIDEO:
        return new VideoPostsCell(context, style);
      case TYPE_IMAGE_TEXT:
      // Both image-text types share one cell class, and the type passed in is the only thing that
      // tells them apart.
      case TYPE_IMAGE_TEXT_GIF:
        return new ImageTextPostsCell(context, style, type);
      default:
        return new SafeNullView(context);
    }
  }

  /**
   * These are the RecyclerView view types. TYPE_ERROR has no case in createCellForRecyclerView, so
   * it gets a SafeNullView.
   */
  public static final int TYPE_AUDIO = 0;
  public static final int TYPE_VIDEO = 1;
  public static final int TYPE_IMAGE_TEXT = 2;
  public static final int TYPE_IMAGE_TEXT_GIF = 3;
  public static final int TYPE_ERROR = 4;

  public static int getItemViewType(NewPosts newPosts, NewPostsListCellStyle style) {
    switch (newPosts.getPostsType()) {
      case Audio:
        return TYPE_AUDIO;
      case Video:
        return TYPE_VIDEO;
      case ImageText:
        // The GIF type needs both the Recommend style and a GIF first image. For example, a GIF
        // post in any other style returns TYPE_IMAGE_TEXT.
        if (style == NewPostsListCellStyle.Recommend && newPosts.isFirstImageGIF()) {
          return TYPE_IMAGE_TEXT_GIF;
        }
        return TYPE_IMAGE_TEXT;
      default:
        return TYPE_ERROR;
    }
  }

  /**
   * A control with no layout and empty bind and unbind, so an unknown type still yields a view
   * instead of null.
   */
  private static class SafeNullView extends BaseControl<Object> {
    public SafeNullView(Context context) {
      super(context);
    }

    @Override
    public void bind(Object o) {

    }

    @Override
    public void unbind() {

    }
  }


}
