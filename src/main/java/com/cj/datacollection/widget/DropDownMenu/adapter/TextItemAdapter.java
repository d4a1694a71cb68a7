/*
 * Base ListView adapter for filter lists. It holds a replaceable list and makes each row a
 * FilterCheckedTextView. Subclasses supply the row text through provideText and the one-time row
 * styling through initCheckedTextView.
 */
package com.cj.datacollection.widget.DropDownMenu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cj.datacollection.widget.DropDownMenu.view.FilterCheckedTextView;

import java.util.List;

/**
 * description: 文字条目列表的适配器，子类给出每个条目的文字和样式
 */
public abstract class TextItemAdapter<T> extends BaseAdapter {

    private final Context context;
    private List<T> list;

    public TextItemAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setList(null) clears the rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows were created here, so the cast holds. initCheckedTextView runs only for
        // new rows, while the text is refreshed for every position.
        FilterCheckedTextView textView = (FilterCheckedTextView) convertView;
        if (textView == null) {
            textView = new FilterCheckedTextView(context);
            initCheckedTextView(textView);
        }
        textView.setText(provideText(getItem(position)));
        return textView;
    }

    public abstract String provideText(T item);

    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }
}
