/*
 * A vertical container stacking a hidden header, the scrolling view a subclass creates, and a
 * hidden footer. It sees every touch before its children do: a drag down past a threshold while
 * the view is at its top shows the header, a drag up while at its bottom shows the footer, and
 * either starts one refresh callback. Further drags start nothing until onRefreshComplete hides
 * both and clears the refreshing flag. Subclasses supply the view and the two at-edge checks.
 */
package com.cj.datacollection.widget.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description: 下拉刷新、上拉加载的容器。在顶部下拉时显示头部并回调，在底部上拉时显示尾部并回调，
 * onRefreshComplete后两者都隐藏；回调里用头部或尾部是否显示区分两种操作
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    protected final T refreshableView;
    private final LinearLayout headerLayout;
    private final LinearLayout footerLayout;
    private final LoadingLayoutProxy loadingLayoutProxy = new LoadingLayoutProxy();
    /**
     * Four touch slops: an 8 px slop gives 32 px of drag before a refresh starts.
     */
    private final int pullDistance;
    private OnRefreshListener<T> refreshListener;
    /**
     * Set when a refresh starts and cleared only by onRefreshComplete; while set, drags start
     * nothing.
     */
    private boolean refreshing;
    /**
     * Y of the last down event; each move is measured from it.
     */
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        headerLayout = createLoadingLayout(context);
        // Called from this constructor before the subclass's own fields are initialised, so
        // implementations must rely only on their arguments.
        refreshableView = createRefreshableView(context, attrs);
        footerLayout = createLoadingLayout(context);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 and weight 1 let the view fill what the header and footer leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout createLoadingLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, 20, 0, 20);
        // Child 0 holds the fixed loading text.
        TextView stateView = new TextView(context);
        stateView.setText("正在加载…");
        layout.addView(stateView);
        // Child 1 is the label the proxy writes, so it must stay at index 1.
        TextView labelView = new TextView(context);
        labelView.setTextSize(12);
        layout.addView(labelView);
        layout.setVisibility(GONE);
        return layout;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.refreshListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded during dispatch, so the start point is known even when the list consumes
            // the touch.
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
            float distance = ev.getY() - downY;
            // Down is checked first: a 40 px pull with a 32 px threshold while at the top shows
            // the header.
            if (distance > pullDistance && isReadyForPullStart()) {
                startRefreshing(headerLayout);
            } else if (distance < -pullDistance && isReadyForPullEnd()) {
                startRefreshing(footerLayout);
            }
        }
        // The event still reaches the children, so the list keeps scrolling alongside.
        return super.dispatchTouchEvent(ev);
    }

    private void startRefreshing(View loadingLayout) {
        refreshing = true;
        loadingLayout.setVisibility(VISIBLE);
        if (refreshListener != null) {
            // Called synchronously, once per refresh.
            refreshListener.onRefresh(this);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    public View getHeaderLayout() {
        return headerLayout;
    }

    public View getFooterLayout() {
        return footerLayout;
    }

    /**
     * 同时设置头部和尾部的文字
     */
    public class LoadingLayoutProxy {
        /**
         * Writes child 1 of the header and the footer alike.
         */
        public void setLastUpdatedLabel(CharSequence label) {
            ((TextView) headerLayout.getChildAt(1)).setText(label);
            ((TextView) footerLayout.getChildAt(1)).setText(label);
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }
}
