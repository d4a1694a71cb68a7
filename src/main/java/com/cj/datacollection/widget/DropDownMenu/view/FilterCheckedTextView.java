/*
 * A checked text view for filter items whose text color follows its checked state.
 */
package com.cj.datacollection.widget.DropDownMenu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * description: 筛选条目，选中时文字变为主题色
 */
public class FilterCheckedTextView extends AppCompatCheckedTextView {

    public FilterCheckedTextView(Context context) {
        super(context);
        // States are matched in order, so the checked entry must come first; the empty state set
        // after it matches every other case.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[0]},
                new int[]{Color.parseColor("#377999"), Color.parseColor("#333333")}));
    }
}
