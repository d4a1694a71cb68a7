/*
 * A form row whose value view is a regular-expression edit text, so input can be restricted with
 * setInputRegex through getRightView.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * description: 右侧可输入的表单行，输入框是RegexEditText
 */
public class SettingEditText extends SettingBar {

    public SettingEditText(Context context) {
        this(context, null);
    }

    public SettingEditText(Context context, AttributeSet attrs) {
        super(context, attrs, new RegexEditText(context));
    }

    @Override
    public EditText getRightView() {
        // The cast holds because both constructors pass an edit text as the value view.
        return (EditText) super.getRightView();
    }
}
