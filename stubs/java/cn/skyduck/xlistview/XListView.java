// Stand-in for the XListView widget (cn.skyduck's fork of the Maxwin XListView), which no registry
// serves: a ListView with a pull-to-refresh header row and a load-more footer row, built in code.
// Pulling the first row down past 60dp and letting go calls onRefresh; reaching the last row (auto
// load-more) or tapping the footer calls onLoadMore. The header is position 0 of the list.
package cn.skyduck.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Also told while the header is being pulled. */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    private final LinearLayout headerRow;
    private final LinearLayout footerRow;
    private final TextView headerText;
    private final TextView footerText;
    private final int triggerHeight;
    private IXListViewListener listener;
    private OnScrollListener scrollListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean lastRecord;
    private boolean refreshing;
    private boolean loading;
    private boolean footerAdded;
    private float lastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerText = newText(context);
        headerRow = newRow(context, headerText);
        footerText = newText(context);
        footerRow = newRow(context, footerText);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setHeaderHeight(0);
        updateFooter();
        addHeaderView(headerRow, null, false);
        super.setOnScrollListener(this);
    }

    private static TextView newText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        return text;
    }

    private static LinearLayout newRow(Context context, TextView text) {
        LinearLayout row = new LinearLayout(context);
        row.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerRow, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable && !refreshing) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void setAutoLoadMore(boolean enable) {
        autoLoadMore = enable;
    }

    /** Marks that the last page is in: the footer says so and loads no more. */
    public void setLastRecord(boolean lastRecord) {
        this.lastRecord = lastRecord;
        updateFooter();
    }

    public void setHeaderAndFooterBGColor(int colorRes) {
        int color = getResources().getColor(colorRes);
        headerRow.setBackgroundColor(color);
        footerRow.setBackgroundColor(color);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        updateFooter();
    }

    /** Shows the refreshing header and refreshes, as a pull would. */
    public void forceRefresh() {
        if (!refreshing) {
            setSelection(0);
            startRefresh();
        }
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderHeight(triggerHeight);
        headerText.setText("正在加载...");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (loading || !pullLoadEnable || lastRecord) {
            return;
        }
        loading = true;
        updateFooter();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerText.getLayoutParams();
        lp.height = Math.max(0, height);
        headerText.setLayoutParams(lp);
    }

    private void updateFooter() {
        footerText.setVisibility(pullLoadEnable || lastRecord ? VISIBLE : GONE);
        footerText.setText(lastRecord ? "已经是最后一条" : loading ? "正在加载..." : "查看更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = headerText.getLayoutParams().height;
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
                    // 阻尼: the header grows at a little over half the finger's distance.
                    height += (int) (deltaY / 1.8f);
                    setHeaderHeight(height);
                    headerText.setText(height > triggerHeight ? "松开刷新数据" : "下拉刷新");
                    setSelection(0);
                    if (scrollListener instanceof OnXScrollListener) {
                        ((OnXScrollListener) scrollListener).onXScrolling(this);
                    }
                }
                break;
            default:
                lastY = -1;
                if (!refreshing) {
                    if (pullRefreshEnable && headerText.getLayoutParams().height > triggerHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Only when rows beyond the header and footer rows are shown and the last one is in view.
        if (autoLoadMore && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
