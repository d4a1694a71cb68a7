/*
 * Adapts the pull container to a ListView, deciding whether it is at its top or bottom from its
 * visible rows.
 */
package com.cj.datacollection.widget.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * description: 可下拉刷新、上拉加载更多的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Uses only the context; the attributes are not passed to the list.
        return new ListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Ready when empty, or when the first row is visible with its top at or below the list's
        // top padding, meaning it is not scrolled.
        return refreshableView.getChildCount() == 0
                || (refreshableView.getFirstVisiblePosition() == 0 && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // last is -1 for an empty list, which counts as ready.
        int last = refreshableView.getChildCount() - 1;
        // Otherwise the last adapter item must be visible and its bottom must lie within the
        // padded height.
        return last < 0
                || (refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
                && refreshableView.getChildAt(last).getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
    }
}
