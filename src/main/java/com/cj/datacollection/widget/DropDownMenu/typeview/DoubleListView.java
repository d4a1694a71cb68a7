/*
 * Two side-by-side single-choice lists for two-level filters. A left tap asks the left listener
 * for that item's children and shows them on the right with nothing checked. A right tap reports
 * the checked left item together with the tapped right item. Both adapters must be set before
 * lists are set or taps arrive, and the setters return this for chaining.
 */
package com.cj.datacollection.widget.DropDownMenu.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cj.datacollection.widget.DropDownMenu.adapter.TextItemAdapter;
import com.cj.datacollection.widget.DropDownMenu.util.CollectionUtil;

import java.util.List;

/**
 * description: 两列联动的筛选列表：点左列条目后右列显示它的子项，左项没有子项时右列隐藏
 */
public class DoubleListView<L, R> extends LinearLayout {

    private final ListView leftListView;
    private final ListView rightListView;
    private TextItemAdapter<L> leftAdapter;
    private TextItemAdapter<R> rightAdapter;
    private LeftItemClickListener<L, R> leftItemClickListener;
    private RightItemClickListener<L, R> rightItemClickListener;

    public DoubleListView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        leftListView = new ListView(context);
        rightListView = new ListView(context);
        leftListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        rightListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // Zero widths with equal weights of 1 split the row evenly between the two columns.
        addView(leftListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(rightListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        leftListView.setOnItemClickListener((parent, view, position, id) -> {
            if (leftItemClickListener != null) {
                // With no left listener, a left tap does nothing, and the right column keeps its
                // old items.
                List<R> rightList = leftItemClickListener.onLeftItemClick(leftAdapter.getItem(position), position);
                // Refills the right column with nothing checked. A null or empty result hides the
                // column.
                setRightList(rightList, -1);
            }
        });
        rightListView.setOnItemClickListener((parent, view, position, id) -> {
            if (rightItemClickListener != null) {
                // Pairs the tapped right item with the left item currently checked in
                // single-choice mode, which the last left tap set, rather than tracking it
                // separately.
                L leftItem = leftAdapter.getItem(leftListView.getCheckedItemPosition());
                rightItemClickListener.onRightItemClick(leftItem, rightAdapter.getItem(position));
            }
        });
    }

    public DoubleListView<L, R> setLeftAdapter(TextItemAdapter<L> adapter) {
        leftAdapter = adapter;
        leftListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> setRightAdapter(TextItemAdapter<R> adapter) {
        rightAdapter = adapter;
        rightListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> setLeftItemClickListener(LeftItemClickListener<L, R> listener) {
        leftItemClickListener = listener;
        return this;
    }

    public DoubleListView<L, R> setRightItemClickListener(RightItemClickListener<L, R> listener) {
        rightItemClickListener = listener;
        return this;
    }

    public void setLeftList(List<L> list, int checkedPosition) {
        leftAdapter.setList(list);
        // -1 leaves the current check unchanged. Any other value checks that row, which unchecks
        // the previous one in single-choice mode.
        if (checkedPosition != -1) {
            leftListView.setItemChecked(checkedPosition, true);
        }
    }

    /**
     * An empty list hides the right column; -1 checks nothing.
     */
    public void setRightList(List<R> list, int checkedPosition) {
        rightAdapter.setList(list);
        // Clears the old check first, so a check made for a previous left item does not stay on a
        // row of the new list.
        rightListView.clearChoices();
        if (checkedPosition != -1) {
            rightListView.setItemChecked(checkedPosition, true);
        }
        rightListView.setVisibility(CollectionUtil.isEmpty(list) ? GONE : VISIBLE);
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    public interface LeftItemClickListener<L, R> {
        List<R> onLeftItemClick(L leftItem, int position);
    }

    public interface RightItemClickListener<L, R> {
        void onRightItemClick(L leftItem, R rightItem);
    }
}
