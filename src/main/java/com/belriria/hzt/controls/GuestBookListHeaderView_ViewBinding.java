/*
 * Connects each @BindView field of GuestBookListHeaderView to its child view by id, and clears
 * those fields again on unbind. ButterKnife.bind(view) reaches the one-argument constructor, which
 * uses the view itself as the root for lookups. Each lookup goes through Utils.findRequiredView or
 * findRequiredViewAsType, which throws an exception naming the field when the id is missing or the
 * view has a different type. unbind() may run only once: it drops its own target first and throws
 * on a second call.
 */
package com.belriria.hzt.controls;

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

public class GuestBookListHeaderView_ViewBinding implements Unbinder {
    /**
     * Holds the view being bound until unbind(). A null value marks the bindings as already
     * cleared.
     */
    private GuestBookListHeaderView target;

    @UiThread
    public GuestBookListHeaderView_ViewBinding(GuestBookListHeaderView target) {
        // A custom view searches its own children, so the target also serves as the source root.
        this(target, target);
    }

    @UiThread
    public GuestBookListHeaderView_ViewBinding(GuestBookListHeaderView target, View source) {
        this.target = target;

        // Each lookup is independent of the others, so their order does not matter. Plain
        // findRequiredView is used where the field type is View and no cast is needed.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // The AsType variant checks the found view against the given class before assigning it.
        // The quoted field name appears in the error message if the lookup fails.
        target.gotoMessageBoardButton = Utils.findRequiredViewAsType(source, R.id.goto_message_board_button, "field 'gotoMessageBoardButton'", TextView.class);
        target.dividerOfGuestbooklistTitleLayout = Utils.findRequiredView(source, R.id.divider_of_guestbooklist_title_layout, "field 'dividerOfGuestbooklistTitleLayout'");
        target.guestbooklistTitleLayout = Utils.findRequiredViewAsType(source, R.id.guestbooklist_title_layout, "field 'guestbooklistTitleLayout'", RelativeLayout.class);
        target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
        target.iconIsHztVisit = Utils.findRequiredViewAsType(source, R.id.icon_is_hzt_visit, "field 'iconIsHztVisit'", ImageView.class);
        target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.userIcon_imageView, "field 'userIconImageView'", ImageView.class);
        target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.userIcon_layout, "field 'userIconLayout'", RelativeLayout.class);
        target.replyButton = Utils.findRequiredViewAsType(source, R.id.reply_button, "field 'replyButton'", ImageView.class);
        target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nicknameTextView'", TextView.class);
        target.achievementIcon = Utils.findRequiredViewAsType(source, R.id.achievement_icon, "field 'achievementIcon'", ImageView.class);
        target.nicknameLayout = Utils.findRequiredViewAsType(source, R.id.nickname_layout, "field 'nicknameLayout'", RelativeLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'timeTextView'", TextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
        target.replyTextView = Utils.findRequiredViewAsType(source, R.id.reply_textView, "field 'replyTextView'", TextView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
        target.guestBookListLayout = Utils.findRequiredViewAsType(source, R.id.guest_book_list_layout, "field 'guestBookListLayout'", RelativeLayout.class);
        target.cellGuestBookLayout = Utils.findRequiredViewAsType(source, R.id.cell_guest_book_layout, "field 'cellGuestBookLayout'", LinearLayout.class);
        target.placeholderOfGoodguestbookAndStaractivitylabel = Utils.findRequiredView(source, R.id.placeholder_of_goodguestbook_and_staractivitylabel, "field 'placeholderOfGoodguestbookAndStaractivitylabel'");
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuestBookListHeaderView target = this.target;
        // A second unbind() fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, calling the host's bind() would dereference null view fields,
        // so binding must happen before bind() and unbinding after the last bind().
        target.view = null;
        target.gotoMessageBoardButton = null;
        target.dividerOfGuestbooklistTitleLayout = null;
        target.guestbooklistTitleLayout = null;
        target.mark = null;
        target.iconIsHztVisit = null;
        target.userIconImageView = null;
        target.userIconLayout = null;
        target.replyButton = null;
        target.nicknameTextView = null;
        target.achievementIcon = null;
        target.nicknameLayout = null;
        target.timeTextView = null;
        target.contentTextView = null;
        target.replyTextView = null;
        target.replyLayout = null;
        target.guestBookListLayout = null;
        target.cellGuestBookLayout = null;
        target.placeholderOfGoodguestbookAndStaractivitylabel = null;
        target.titleTextView = null;
    }
}
