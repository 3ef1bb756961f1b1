/*
 * Turns a FootPrint into the CellOfFootPrint that a row shows, which holds a title, a time and a
 * cell type. The footprint's type picks which class its data is cast to, and that class supplies
 * the time and the title. Some types use the data's own title. Reply and comment types build the
 * title from fixed text around the publisher's nickname. Every branch, the default included, gives
 * the cell type APP, and a type with no case gets an empty title and the current time.
 */
package com.belriria.hzt.controls.footprint_view;

import core_lib.domainbean_model.FootPrintList.BlogReplyOfFootPrint;
import core_lib.domainbean_model.FootPrintList.CellOfFootPrint;
import core_lib.domainbean_model.FootPrintList.CommentPostOfFootPrint;
import core_lib.domainbean_model.FootPrintList.CommentReplyOfFootPrint;
import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.domainbean_model.FootPrintList.GuestBookReplyOfFootPrint;
import core_lib.domainbean_model.FootPrintList.OnlineOfFootPrint;
import core_lib.domainbean_model.FootPrintList.StarTravelOfFootPrint;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;

import java.util.Calendar;

public class FootprintCellDataFactory {
  private FootprintCellDataFactory() {
    // Creating an instance throws, even through reflection, so the class is used only through its
    // static method.
    throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
  }

  public static CellOfFootPrint createCellModel(FootPrint footPrint) {
    // Each case casts getData() to the class for its type, so data that does not match the type
    // throws ClassCastException. A null type throws NullPointerException at the switch.
    switch (footPrint.getType()) {
      case Activity:
        Posts posts = (Posts) footPrint.getData();
        return new CellOfFootPrint(posts.getTitle(), posts.getTime(), GlobalConstant.FootPrintCellType.APP);
      case CommentReply:
        CommentReplyOfFootPrint commentReplyOfFootprint = (CommentReplyOfFootPrint) footPrint
                .getData();
        // For a publisher nicknamed X, the title reads 回复X的评论.
        return new CellOfFootPrint("回复" + commentReplyOfFootprint.getPublisher().getNickname() + "的" +
                "评论", commentReplyOfFootprint.getTime(), GlobalConstant.FootPrintCellType.APP);
      case GuestbookReply:
        GuestBookReplyOfFootPrint guestBookReplyOfFootPrint = (GuestBookReplyOfFootPrint) footPrint
                .getData();
        // For a publisher nicknamed X, the title reads 回复X的留言.
        return new CellOfFootPrint("回复" + guestBookReplyOfFootPrint.getPublisher().getNickname() +
                "的留言", guestBookReplyOfFootPrint.getTime(), GlobalConstant.FootPrintCellType.APP);
      case Travel:
        StarTravelOfFootPrint starTravelOfFootPrint = (StarTravelOfFootPrint) footPrint.getData();
        return new CellOfFootPrint(starTravelOfFootPrint.getTitle(), starTravelOfFootPrint.getTime
                (), GlobalConstant.FootPrintCellType.APP);
      case PostsReply:
        CommentPostOfFootPrint commentPostOfFootPrint = (CommentPostOfFootPrint) footPrint.getData
                ();
        // For a publisher nicknamed X, the title reads 评论X的帖子.
        return new CellOfFootPrint("评论" + commentPostOfFootPrint.getPublisher().getNickname() +
                "的帖子", commentPostOfFootPrint.getTime(), GlobalConstant.FootPrintCellType.APP);
      case Online:
        OnlineOfFootPrint onlineOfFootPrint = (OnlineOfFootPrint) footPrint.getData();
        return new CellOfFootPrint(onlineOfFootPrint.getTitle(), onlineOfFootPrint.getTime(),
                GlobalConstant.FootPrintCellType.APP);
      case WeiboReply:
        BlogReplyOfFootPrint blogReplyOfFootprintCellModel = (BlogReplyOfFootPrint) footPrint
                .getData();
        return new CellOfFootPrint(blogReplyOfFootprintCellModel.getTitle(),
                blogReplyOfFootprintCellModel.getTime(), GlobalConstant.FootPrintCellType.APP);

      default:
        // Types with no case get an empty title and the time of this call, so the row still shows.
        return new CellOfFootPrint("", Calendar.getInstance(), GlobalConstant.FootPrintCellType.APP);

    }
  }
}
