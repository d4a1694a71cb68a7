/*
 * Callback for a finished filter choice, carrying the menu position, title and URL value.
 */
package com.cj.datacollection.widget.DropDownMenu.listener;

/**
 * description: 选完一个筛选条件
 */
public interface FilterDoneListener {
    void onFilterDone(int position, String title, String urlValue);
}
