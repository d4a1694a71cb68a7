package com.cj.datacollection.widget.DropDownMenu.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * description: 下拉筛选菜单的数据来源
 */
public interface DropDownMenuAdapter {

    int getMenuCount();

    /**
     * The space kept free below the opened menu, in px.
     */
    int getMenuWidth(int position);

    String getMenuTitle(int position);

    View getMenuView(int position, FrameLayout parentContainer);
}
