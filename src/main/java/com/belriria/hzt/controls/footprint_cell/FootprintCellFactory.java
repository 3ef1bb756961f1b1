/*
 * Maps a footprint type to a new instance of the matching cell class; the wrapper cell calls it
 * once for each type when it is built.
 */
package com.belriria.hzt.controls.footprint_cell;

import android.content.Context;

import com.belriria.hzt.controls.footprint_cell.cells.ActivityForFootprintCell;
import com.belriria.hzt.controls.footprint_cell.cells.CommentReplyForFootprint;
import com.belriria.hzt.controls.footprint_cell.cells.GuestBookReplyForFootprintCell;
import com.belriria.hzt.controls.footprint_cell.cells.OnlineForFootprintCell;
import com.belriria.hzt.controls.footprint_cell.cells.PostsReplyForFootprintCell;
import com.belriria.hzt.controls.footprint_cell.cells.TravelForFootprintCell;
import com.belriria.hzt.controls.footprint_cell.cells.WeiboReplyForFootprintCell;

import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.global_data_cache.GlobalConstant;

/**
 * Cell的生成器
 */

public final class FootprintCellFactory {

    private FootprintCellFactory(){
        // The private constructor throws, so even a reflective call cannot create an instance;
        // only the static method is usable.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象." );
    }

    public static FootprintSubCellBase createCell(Context context, GlobalConstant.FootprintType type){
        // A null type makes this switch throw NullPointerException before any case is tried.
        switch (type){
            case Activity:
                return new ActivityForFootprintCell(context);
            case CommentReply:
                return new CommentReplyForFootprint(context);
            case GuestbookReply:
                return new GuestBookReplyForFootprintCell(context);
            case Online:
                return new OnlineForFootprintCell(context);
            case Travel:
                return new TravelForFootprintCell(context);
            case WeiboReply:
                return new WeiboReplyForFootprintCell(context);
            case PostsReply:
                return new PostsReplyForFootprintCell(context);
        }

        // A type with no case above gets an empty cell whose bind and unbind do nothing, so the
        // wrapper still has a view to attach for that type.
        return new FootprintSubCellBase<FootPrint>(context) {
            @Override
            public void bind(FootPrint dataSource) {}

            @Override
            public void unbind() {}
        };
    }

}
