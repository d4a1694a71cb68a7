/*
 * Wraps another ExpandableListAdapter and forwards every data and view call to it unchanged, while
 * recording for each group position whether that group is expanded. Three places update the
 * record: each getGroupView call, using the isExpanded flag the list passes in, and the
 * onGroupExpanded and onGroupCollapsed callbacks, which still forward to the delegate.
 * isGroupExpanded reads that record. Observers are registered on the delegate, so its
 * notifications reach the list directly.
 */
package com.cj.datacollection.moduel.adapter;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

import com.cj.datacollection.R;

/**
 *
 * 包装ExpandableListAdapter
 * 让其Group能保存Item的展开或者关闭的状态
 * 在notify刷新时，不在丢失其展开关闭状态
 */
public class ExpandableAdapterWrapper extends BaseExpandableListAdapter {
    /**
     * Keyed by group position, not group id, so inserting or removing groups leaves the old states
     * on the shifted positions.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();
    private final ExpandableListAdapter delegate;

    public ExpandableAdapterWrapper(ExpandableListAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns false for any position that neither getGroupView nor the expand and collapse
     * callbacks have recorded, because the array's lookup defaults to false.
     */
    public boolean isGroupExpanded(int groupPosition) {
        final Boolean state = expandedStates.get(groupPosition);
        return state != null ? state : false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return delegate.areAllItemsEnabled();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return delegate.getChild(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return delegate.getChildId(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return delegate.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return delegate.getChildrenCount(groupPosition);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return delegate.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return delegate.getCombinedGroupId(groupId);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return delegate.getGroup(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return delegate.getGroupCount();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return delegate.getGroupId(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup
            parent) {
        // A recycled group view may carry a hide-indicator tag. If that tag is true the view is
        // made visible again, and the tag is cleared either way, so the delegate receives an
        // untagged view.
        if (convertView != null) {
            Object tag = convertView.getTag(R.id.hide_group_indicator_tag);
            if (tag instanceof Boolean) {
                boolean hideIndicator = (Boolean) tag;
                if (hideIndicator) {
                    convertView.setVisibility(View.VISIBLE);
                }

            }
            convertView.setTag(R.id.hide_group_indicator_tag, null);
        }
        // Each redraw overwrites the stored state with the flag the list passed; for example,
        // drawing group 2 collapsed sets position 2 to false.
        expandedStates.put(groupPosition, isExpanded);
        return delegate.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return delegate.hasStableIds();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return delegate.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        expandedStates.put(groupPosition, false);
        delegate.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        expandedStates.put(groupPosition, true);
        delegate.onGroupExpanded(groupPosition);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }

}
