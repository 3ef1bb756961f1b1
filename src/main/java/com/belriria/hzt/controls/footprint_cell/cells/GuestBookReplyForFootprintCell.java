/*
 * Shows a reply to a guestbook message as a footprint entry, with a title built from the
 * publisher's nickname, a relative time and the reply text. Clicks on the inner layout go to the
 * listener set through the base class.
 */
package com.belriria.hzt.controls.footprint_cell.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.hzt.R;
import com.belriria.hzt.controls.footprint_cell.FootprintSubCellBase;

import core_lib.domainbean_model.FootPrintList.GuestBookReplyOfFootPrint;
import core_lib.toolutils.ToolsForThisProject;

/**
 * 留言板回复Cell
 */

public class GuestBookReplyForFootprintCell extends FootprintSubCellBase<GuestBookReplyOfFootPrint> {

    /** top layout */
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.label_layout)
    LinearLayout labelLayout;
    @BindView(R.id.time_textView)
    TextView timeTextView;

    /** 描述 */
    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.content_textView)
    TextView contentTextView;

    /** 内容布局 */
    @BindView(R.id.cell_layout)
    LinearLayout cellLayout;

    public GuestBookReplyForFootprintCell(Context context) {
        super(context);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cell_footprint_guestbook_reply, this);
        // Views are bound after the layout is inflated into this cell through the system inflater
        // service; binding before that would find no views.
        ButterKnife.bind(this);
        cellLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCellClickListener != null){
                    onCellClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void bind(GuestBookReplyOfFootPrint dataSource) {
        // A null item is ignored, and the previous texts stay on screen.
        if (dataSource == null){
            return;
        }

        // The title is the fixed text around the nickname; a null publisher throws
        // NullPointerException.
        titleTextView.setText("回复" + dataSource.getPublisher().getNickname() + "的留言");
        timeTextView.setText(ToolsForThisProject.formatRelativeTime(dataSource.getTime()));
        contentTextView.setText(dataSource.getLandlordReply());

    }

    /**
     * bind keeps no reference to the item, so unbind has nothing to clear.
     */
    @Override
    public void unbind() {

    }
}
