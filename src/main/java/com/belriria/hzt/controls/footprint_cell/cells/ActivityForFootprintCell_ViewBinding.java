/*
 * Connects the activity cell's thirteen view fields to views found by id under a root view, and
 * later clears them. The cell itself only declares the fields and calls bind after inflating its
 * layout.
 */
package com.belriria.hzt.controls.footprint_cell.cells;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class ActivityForFootprintCell_ViewBinding implements Unbinder {
    private ActivityForFootprintCell target;

    @UiThread
    public ActivityForFootprintCell_ViewBinding(ActivityForFootprintCell target) {
        // The cell is itself the root, since its layout is inflated directly into it.
        this(target, target);
    }

    @UiThread
    public ActivityForFootprintCell_ViewBinding(ActivityForFootprintCell target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        // Every id must exist in the inflated layout with the given type, or binding throws with
        // the quoted field name. The cell dereferences these fields without null checks.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.coverImageView = Utils.findRequiredViewAsType(source, R.id.cover_imageView, "field 'coverImageView'", ImageView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
        target.postsTextLayout = Utils.findRequiredViewAsType(source, R.id.posts_text_layout, "field 'postsTextLayout'", RelativeLayout.class);
        target.postsImagesLayout = Utils.findRequiredViewAsType(source, R.id.posts_images_layout, "field 'postsImagesLayout'", LinearLayout.class);
        target.normalPostsLayout = Utils.findRequiredViewAsType(source, R.id.normal_posts_layout, "field 'normalPostsLayout'", RelativeLayout.class);
        target.audioBgImageView = Utils.findRequiredViewAsType(source, R.id.audio_bg_imageView, "field 'audioBgImageView'", ImageView.class);
        target.playAudioLength = Utils.findRequiredViewAsType(source, R.id.play_audio_length, "field 'playAudioLength'", TextView.class);
        target.audioPostsLayout = Utils.findRequiredViewAsType(source, R.id.audio_posts_layout, "field 'audioPostsLayout'", RelativeLayout.class);
        // cellLayout is the view that receives clicks, so it must be bound before the cell
        // attaches its click listener.
        target.cellLayout = Utils.findRequiredViewAsType(source, R.id.cell_layout, "field 'cellLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityForFootprintCell target = this.target;
        // Unbinding twice throws, because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the cell's views are null, so rendering new data into the cell would throw
        // NullPointerException.
        target.icon = null;
        target.labelLayout = null;
        target.timeTextView = null;
        target.titleTextView = null;
        target.coverImageView = null;
        target.contentTextView = null;
        target.postsTextLayout = null;
        target.postsImagesLayout = null;
        target.normalPostsLayout = null;
        target.audioBgImageView = null;
        target.playAudioLength = null;
        target.audioPostsLayout = null;
        target.cellLayout = null;
    }
}
