/*
 * Single-column, single-choice filter list. setTextAdapter supplies the rows, and a tap passes the
 * adapter's item at that position to the item listener. setList replaces the rows and can check
 * one of them.
 */
package com.cj.datacollection.widget.DropDownMenu.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import com.cj.datacollection.widget.DropDownMenu.adapter.TextItemAdapter;
import com.cj.datacollection.widget.DropDownMenu.listener.FilterItemClickListener;

import java.util.List;

/**
 * description: 单列筛选列表，单选
 */
public class SingleListView<T> extends ListView {

    private TextItemAdapter<T> adapter;
    private FilterItemClickListener<T> itemClickListener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) {
                // The adapter must be set before rows can be tapped. With no listener, a tap only
                // moves the checked row.
                itemClickListener.onItemClick(adapter.getItem(position));
            }
        });
    }

    public SingleListView<T> setTextAdapter(TextItemAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> setItemClickListener(FilterItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void setList(List<T> list, int checkedPosition) {
        adapter.setList(list);
        // -1 leaves any earlier check in place, because no clearChoices is done here, unlike the
        // right column of DoubleListView.
        if (checkedPosition != -1) {
            setItemChecked(checkedPosition, true);
        }
    }
}
