/*
 * Adapts FilterDoneListener to onFilterChanged. The default onFilterDone passes position, title
 * and urlValue on as menuIndex, itemText and tabText.
 */
package com.cj.datacollection.widget.DropDownMenu.listener;

/**
 * description: 筛选条件变化，由列表界面实现；选完条件即是条件变化
 */
public interface OnFilterChangedListener extends FilterDoneListener {

    void onFilterChanged(int menuIndex, String itemText, String tabText);

    @Override
    default void onFilterDone(int position, String title, String urlValue) {
        onFilterChanged(position, title, urlValue);
    }
}
