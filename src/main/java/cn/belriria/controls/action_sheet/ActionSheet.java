/*
 * A dialog anchored to the bottom of the screen that lists text items above a cancel button. The
 * constructor loads the layout and looks up the item container and the cancel button; addItems and
 * setCancelButtonTitle then fill them. setItemClickListener works whether it is called before or
 * after addItems, because each click reads the field when it happens.
 */
package cn.belriria.controls.action_sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belriria.controls.R;

/**
 * 底部弹出菜单: a column of items and a cancel button at the bottom of the screen. A click on an
 * item closes the menu and reports the item's position.
 */
public class ActionSheet extends Dialog {

    private final LinearLayout itemsLayout;
    private final TextView cancelButton;
    private MenuItemClickListener itemClickListener;

    public ActionSheet(Context context) {
        super(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.control_action_sheet);
        Window window = getWindow();
        // The transparent background, bottom gravity and full width let the layout's own
        // background show, stretched edge to edge along the bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemsLayout = (LinearLayout) findViewById(R.id.action_sheet_items_layout);
        cancelButton = (TextView) findViewById(R.id.action_sheet_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCancelButtonTitle(String title) {
        cancelButton.setText(title);
    }

    public void addItems(String... titles) {
        for (String title : titles) {
            // The position is the container's child count before this item is added, so numbering
            // continues across calls. Adding "A" and "B", then "C" in a later call, gives 0, 1, 2
            // when the container starts empty.
            final int position = itemsLayout.getChildCount();
            TextView item = new TextView(getContext());
            item.setText(title);
            item.setGravity(Gravity.CENTER);
            // The single-argument setTextSize uses sp units.
            item.setTextSize(16);
            item.setTextColor(getContext().getResources().getColor(R.color.action_sheet_item_text_color));
            // Converts 48 dp to pixels. A density of 2.0 gives a minimum height of 96 px.
            item.setMinHeight((int) (48 * getContext().getResources().getDisplayMetrics().density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes even when no listener is set; the listener is told
                    // afterwards.
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void showMenu() {
        show();
    }

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }
}
