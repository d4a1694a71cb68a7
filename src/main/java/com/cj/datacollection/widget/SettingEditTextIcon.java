/*
 * An editable form row that exposes the row's end icon so callers can set its image and clicks.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * description: 可输入的表单行，右侧图标用于扫描身份证或条码
 */
public class SettingEditTextIcon extends SettingEditText {

    public SettingEditTextIcon(Context context) {
        super(context);
    }

    public ImageView getImageView() {
        // The icon stays hidden until setRightIcon is called.
        return iconView;
    }
}
