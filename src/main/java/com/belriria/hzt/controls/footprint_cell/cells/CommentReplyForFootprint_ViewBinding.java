/*
 * Connects the comment reply cell's six view fields to views found by id under a root view, and
 * clears them again.
 */
package com.belriria.hzt.controls.footprint_cell.cells;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class CommentReplyForFootprint_ViewBinding implements Unbinder {
    private CommentReplyForFootprint target;

    @UiThread
    public CommentReplyForFootprint_ViewBinding(CommentReplyForFootprint target) {
        // The cell is its own root, because its layout is inflated directly into it.
        this(target, target);
    }

    @UiThread
    public CommentReplyForFootprint_ViewBinding(CommentReplyForFootprint target, View source) {
        this.target = target;

        // Each id must be present in the inflated layout with the given type, or binding throws an
        // exception that names the field from the quoted text.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
        target.cellLayout = Utils.findRequiredViewAsType(source, R.id.cell_layout, "field 'cellLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentReplyForFootprint target = this.target;
        // A second unbind throws, since the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the views; binding data to the cell after
        // this would fail.
        target.icon = null;
        target.labelLayout = null;
        target.timeTextView = null;
        target.titleTextView = null;
        target.contentTextView = null;
        target.cellLayout = null;
    }
}
