/*
 * A page carousel. setPages installs an adapter that builds each page with a new holder and binds
 * it to the datum at that position. The indicator layout holds one dot per datum, and a
 * page-change listener re-images the dots. startTurning posts a self-reposting task that advances
 * one page per interval and wraps back to the first page. The dots need both the data and the
 * indicator ids, and whichever of setPages and setPageIndicator runs last builds them.
 */
package cn.belriria.controls.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.belriria.controls.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import cn.belriria.controls.bigkoo.convenientbanner.holder.Holder;
import cn.belriria.controls.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * BigKoo -> ConvenientBanner
 * 描述：页面轮播控件. Each datum gets a page made by a holder; startTurning moves to the next page
 * (after the last comes the first) at the given interval until stopTurning; the indicator marks the
 * current page.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * Starts empty so that getCount and turningTask work before setPages. setPages then stores the
     * caller's list itself.
     */
    private List<T> dataSource = new ArrayList<>();
    private int[] pageIndicatorIds;
    private OnItemClickListener onItemClickListener;
    private long turningInterval;
    /**
     * Advances one page and then reposts itself, so it runs every turningInterval until
     * stopTurning removes it. With 3 pages on page 2, (2+1)%3 = 0 returns to the first page. With
     * no data it skips the move but keeps reposting.
     */
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            if (dataSource.size() > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % dataSource.size());
            }
            // turningInterval is read on every run, so a later startTurning call's interval takes
            // effect.
            postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added first, so the indicator added after it is drawn on top of the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The default indicator position is bottom centre; setPageIndicatorAlign changes only the
        // horizontal rule.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        addView(indicatorLayout, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator();
            }
        });
    }

    public ConvenientBanner setPages(final CBViewHolderCreator holderCreator, List<T> dataSource) {
        this.dataSource = dataSource;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.dataSource.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each instantiation gets a fresh holder and view. Pages are never reused, because
                // destroyItem only removes the view.
                Holder<T> holder = (Holder<T>) holderCreator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, ConvenientBanner.this.dataSource.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // position is captured when the page is built, so a click reports that
                            // page's index in the data.
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(page);
                // The page view itself is the adapter's key, which is what the view == object test
                // in isViewFromObject relies on.
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots so their count matches the new data. This only happens if indicator
        // ids were set earlier.
        if (pageIndicatorIds != null) {
            setPageIndicator(pageIndicatorIds);
        }
        return this;
    }

    /**
     * The two ids are the images of a page's dot: not current, current.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        this.pageIndicatorIds = pageIndicatorIds;
        indicatorLayout.removeAllViews();
        // Makes one dot per current datum. Called before setPages it makes none, but the ids are
        // kept and setPages builds the dots later.
        for (int i = 0; i < dataSource.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicatorLayout.addView(dot);
        }
        updatePageIndicator();
        return this;
    }

    private void updatePageIndicator() {
        // Dot i gets id [1] when i is the current page and id [0] otherwise; page 1 of 3 gives
        // [0], [1], [0]. With no dots the loop does nothing, so the ids array is never touched
        // while it is unset.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(pageIndicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
        }
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        // addRule with 0 removes a rule and TRUE sets it, so choosing one alignment clears the
        // other.
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        // Reassigning the params makes the layout pick up the changed rules.
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    /**
     * The margin is in pixels.
     */
    public void setIndicatorMarginBottom(int marginBottom) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        params.bottomMargin = marginBottom;
        indicatorLayout.setLayoutParams(params);
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void startTurning(long interval) {
        // Stops first so that a second call does not leave two copies of the task posted, each
        // advancing the page.
        stopTurning();
        turningInterval = interval;
        // The first move happens after one interval, not immediately.
        postDelayed(turningTask, interval);
    }

    public void stopTurning() {
        removeCallbacks(turningTask);
    }
}
