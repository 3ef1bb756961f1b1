/*
 * Lays out and animates a corner menu. onFinishInflate wires the clicks once the children exist
 * and hides the items. onLayout places every child on each pass, whether it is shown or not.
 * changeStatus is the single place where the status flips; it drives the fade animations and the
 * status listener. Opening happens only through the button click, and closing only through that
 * click or closeMenu.
 */
package com.controls.arc_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 卫星菜单: the first child is the menu button in the bottom right corner; the other children are
 * the items, laid on a quarter circle above and left of it while the menu is open. A click on the
 * button opens or closes the menu; a click on an item closes it and reports the item.
 */
public class ArcMenu extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    private Status status = Status.CLOSE;
    /**
     * Distance from the button centre to each item centre: 100 dp converted to pixels, for example
     * 300 px at density 3.
     */
    private final int radius;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnMenuItemsSatusListener onMenuItemsSatusListener;

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = (int) (100 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 must exist; a menu inflated with no children fails here.
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == Status.OPEN) {
                    closeMenu(300);
                } else {
                    // Opening always animates over 300 ms, and closing from the button takes the
                    // same time.
                    changeStatus(Status.OPEN, 300);
                }
            }
        });
        for (int i = 1; i < getChildCount(); i++) {
            // pos is the child index, so the first item reports 1, not 0.
            final int pos = i;
            // Items start hidden, matching the initial CLOSE status.
            getChildAt(i).setVisibility(GONE);
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the item listener runs, so the status listener fires
                    // first and the item listener sees a closed menu.
                    closeMenu(0);
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onClick(v, pos);
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because onLayout reads their measured sizes; the menu's own
        // size comes from ViewGroup's default handling of the specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View button = getChildAt(0);
        // The button's centre sits half its size in from the right and bottom edges, which places
        // it in the corner.
        int centerX = getMeasuredWidth() - button.getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() - button.getMeasuredHeight() / 2;
        int itemCount = getChildCount() - 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = centerX;
            int y = centerY;
            if (i > 0) {
                // Items are spread evenly from straight up (angle 0) to straight left (pi/2), and
                // a single item goes to the 45 degree diagonal. For example, three items get 0,
                // pi/4 and pi/2.
                double angle = itemCount == 1 ? Math.PI / 4 : Math.PI / 2 / (itemCount - 1) * (i - 1);
                // sin moves the item left and cos moves it up, so angle 0 puts the item radius
                // pixels straight above the button.
                x -= (int) (radius * Math.sin(angle));
                y -= (int) (radius * Math.cos(angle));
            }
            // Each child is centred on its point using its measured size; an odd size loses a
            // pixel to integer halving.
            child.layout(x - child.getMeasuredWidth() / 2, y - child.getMeasuredHeight() / 2,
                    x + child.getMeasuredWidth() / 2, y + child.getMeasuredHeight() / 2);
        }
    }

    /**
     * Closes the menu, its items fading out in the given number of milliseconds.
     */
    public void closeMenu(int duration) {
        // Closing an already closed menu does nothing and does not notify the status listener.
        if (status == Status.OPEN) {
            changeStatus(Status.CLOSE, duration);
        }
    }

    private void changeStatus(Status newStatus, int duration) {
        status = newStatus;
        for (int i = 1; i < getChildCount(); i++) {
            final View item = getChildAt(i);
            // Cancelling a running fade also drops its end action, so a half-done close cannot
            // hide an item that is being reopened.
            item.animate().cancel();
            if (newStatus == Status.OPEN) {
                // Opening restarts from fully transparent, even if a close fade was halfway
                // through.
                item.setAlpha(0f);
                item.setVisibility(VISIBLE);
                // The null end action replaces any hide action left over from an earlier close.
                item.animate().alpha(1f).setDuration(duration).withEndAction(null);
            } else {
                item.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The item becomes GONE only after the fade ends, so a closed item neither
                        // shows nor takes clicks.
                        item.setVisibility(GONE);
                    }
                });
            }
        }
        // The listener gets the new status on every change, before the animations finish.
        if (onMenuItemsSatusListener != null) {
            onMenuItemsSatusListener.onStatus(status);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnMenuItemsSatusListener(OnMenuItemsSatusListener listener) {
        this.onMenuItemsSatusListener = listener;
    }

    public interface OnMenuItemClickListener {
        void onClick(View view, int pos);
    }

    public interface OnMenuItemsSatusListener {
        void onStatus(Status status);
    }
}
