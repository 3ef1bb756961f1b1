/*
 * Shows a footprint entry for a comment on a post. The constructor inflates the posts-reply layout
 * into the cell, binds its views and routes clicks on the card to the inherited listener. bind
 * writes a title built from the post publisher's nickname, a relative time and the comment text.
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

import core_lib.domainbean_model.FootPrintList.CommentPostOfFootPrint;
import core_lib.toolutils.ToolsForThisProject;

public class PostsReplyForFootprintCell extends FootprintSubCellBase<CommentPostOfFootPrint> {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.label_layout)
    LinearLayout labelLayout;
    @BindView(R.id.time_textView)
    TextView timeTextView;
    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.content_textView)
    TextView contentTextView;
    @BindView(R.id.cell_layout)
    LinearLayout cellLayout;

    public PostsReplyForFootprintCell(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_footprint_posts_reply, this);
        // Runs after inflation so that the bound ids can be found in this cell.
        ButterKnife.bind(this);

        cellLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null-checked at click time, so a listener assigned later still takes effect.
                if (onCellClickListener != null) {
                    onCellClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void bind(CommentPostOfFootPrint commentPostOfFootPrint) {
        // Null input is ignored, and the cell keeps its earlier content.
        if (commentPostOfFootPrint == null) {
            return;
        }

        // Expects getPublisher() to return an object. A nickname of "Ann" yields "评论Ann的帖子".
        titleTextView.setText("评论" + commentPostOfFootPrint.getPublisher().getNickname() + "的帖子");
        timeTextView.setText(ToolsForThisProject.formatRelativeTime(commentPostOfFootPrint.getTime()));
        contentTextView.setText(commentPostOfFootPrint.getContent());
    }

    /**
     * The cell holds no per-entry state, so there is nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
