/*
 * Callback that receives the item tapped in a filter list.
 */
package com.cj.datacollection.widget.DropDownMenu.listener;

/**
 * description: 点击筛选条目
 */
public interface FilterItemClickListener<T> {
    void onItemClick(T item);
}
