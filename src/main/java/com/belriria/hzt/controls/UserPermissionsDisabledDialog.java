/*
 * A modal notice dialog on a transparent window whose only exit is its cancel button: outside
 * touches don't cancel it, and key events skip the dialog's default handling.
 */
package com.belriria.hzt.controls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.hzt.R;

/**
 * "禁止" Dialog
 */

public class UserPermissionsDisabledDialog extends Dialog {

    @BindView(R.id.icon_imageView)
    ImageView iconImageView;
    @BindView(R.id.content_textView)
    TextView contentTextView;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    public UserPermissionsDisabledDialog(Context context) {
        super(context);
        // A fully transparent drawable replaces the default window background, so only the
        // inflated layout's own background shows around the content.
        Drawable dm = new ColorDrawable();
        dm.setAlpha(0);
        getWindow().setBackgroundDrawable(dm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_permissions_disabled);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view and a missing one makes binding fail.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPermissionsDisabledDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Nothing reaches super.dispatchKeyEvent, so the dialog's default Back-to-cancel path
        // never runs; Back is reported unhandled and every other key is reported consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return false;
        }
        else return true;
    }

}
