/*
 * Shows a reply to a comment as a footprint entry: a title built from the publisher's nickname, a
 * relative time and the reply text. It inflates the same layout as the guestbook reply cell.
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

import core_lib.domainbean_model.FootPrintList.CommentReplyOfFootPrint;
import core_lib.toolutils.ToolsForThisProject;

/**
 * 评论回复
 */

public class CommentReplyForFootprint extends FootprintSubCellBase<CommentReplyOfFootPrint> {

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

    public CommentReplyForFootprint(Context context) {
        super(context);
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.cell_footprint_guestbook_reply, this);
        ButterKnife.bind(this);
        cellLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the inner layout as the clicked view; nothing happens when no listener
                // is set.
                if (onCellClickListener != null) {
                    onCellClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void bind(CommentReplyOfFootPrint dataSource) {
        // A null item leaves the previous texts on screen.
        if (dataSource == null) {
            return;
        }

        // The nickname goes between the fixed prefix and suffix; a null publisher would throw
        // NullPointerException here.
        titleTextView.setText("回复" + dataSource.getPublisher().getNickname() + "的评论");
        timeTextView.setText(ToolsForThisProject.formatRelativeTime(dataSource.getTime()));
        contentTextView.setText(dataSource.getLandlordReply());

    }

    /**
     * bind stores nothing, so there is nothing to release; the views keep the last item's text.
     */
    @Override
    public void unbind() {

    }
}
