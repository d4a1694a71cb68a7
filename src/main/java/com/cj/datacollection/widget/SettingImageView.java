/*
 * A form row that shows a picture thumbnail and reports a stored picture string as its value
 * instead of the value view's text, with two extra string fields kept for callers.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * description: 图片表单行，选择图片后在右侧显示缩略图；picText是上传路径或Base64内容
 */
public class SettingImageView extends SettingBar {

    private final ImageView imageView;
    /**
     * Starts empty, so a row with no picture reads as empty through getRightText.
     */
    private String picText = "";
    private String dataType;
    private String editFormula;

    public SettingImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(dp(60), dp(60));
        params.setMarginStart(dp(8));
        // Inserted before the last child, the end icon, so the thumbnail sits between the value
        // view and the icon.
        rowLayout.addView(imageView, rowLayout.getChildCount() - 1, params);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }

    public String getPicText() {
        return picText;
    }

    public void setPicText(String picText) {
        this.picText = picText;
    }

    /** The picture's value is the row's value, as the form reads and checks it. */
    @Override
    public CharSequence getRightText() {
        return picText;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getEditFormula() {
        return editFormula;
    }

    public void setEditFormula(String editFormula) {
        this.editFormula = editFormula;
    }
}
