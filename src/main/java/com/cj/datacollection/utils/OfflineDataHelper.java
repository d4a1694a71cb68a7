/*
 * Rebuilds the container on each call. For each group marked to be shown in the app it adds a grey
 * centred caption, then one disabled row per item flagged for the app list. Values come from one
 * JSONObject, keyed by each field's camel-case name in lower case. Picture items get an image row
 * loaded by Glide; all other items show the value as text on the right.
 */
package com.cj.datacollection.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cj.datacollection.moduel.main.entity.TemplateBList;
import com.cj.datacollection.moduel.main.entity.TemplateResult;
import com.cj.datacollection.moduel.main.entity.TemplateT;
import com.cj.datacollection.widget.SettingBar;
import com.cj.datacollection.widget.SettingImageView;

import java.util.List;

/**
 * Shows a submitted record read-only: the same groups and fields as TemplateActivity's editable
 * form, each field a row holding its stored value (pictures as their image).
 */
public class OfflineDataHelper {

    public static void showUploadedData(Context context, LinearLayout llContent, List<TemplateResult> results,
                                        JSONObject savedValues) {
        // Clearing first lets the same container be filled again without duplicating rows.
        llContent.removeAllViews();
        for (TemplateResult result : results) {
            TemplateT group = result.getTemplateT();
            // Only groups whose appIsShow equals "1" get a caption and rows; any other group is
            // skipped together with all its items.
            if (!StringUtils.isEqual(group.getAppIsShow(), "1")) {
                continue;
            }
            LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp.
            captionParams.setMargins(0, 30, 0, 30);
            TextView caption = new TextView(context);
            caption.setTextColor(Color.parseColor("#A4A4A4"));
            caption.setText(group.getTitle());
            caption.setGravity(Gravity.CENTER);
            caption.setLayoutParams(captionParams);
            llContent.addView(caption);

            for (TemplateBList item : result.getTemplateBList()) {
                if (!StringUtils.isEqual(item.getIsAppList(), "1")) {
                    continue;
                }
                // Keys are lower-cased, so a field named userName is read from the key username,
                // and a missing key gives null.
                String value = savedValues.getString(item.getFieldNameCamel().toLowerCase());
                SettingBar row;
                if ("picture".equals(item.getShowType())) {
                    SettingImageView pictureRow = new SettingImageView(context);
                    // An empty value loads nothing and leaves the image's visibility as the row
                    // sets it.
                    if (!StringUtils.isEmpty(value)) {
                        pictureRow.setImageVisibility(View.VISIBLE);
                        // CLOB and BLOB fields hold the image as Base64 text, which is decoded to
                        // bytes for Glide; other types hand Glide the text itself.
                        boolean base64 = "CLOB".equals(item.getDataType()) || "BLOB".equals(item.getDataType());
                        Glide.with(context)
                                .load(base64 ? com.blankj.utilcode.util.EncodeUtils.base64Decode(value) : value)
                                .into(pictureRow.getImageView());
                    }
                    row = pictureRow;
                } else {
                    row = new SettingBar(context);
                    row.setRightText(value);
                }
                row.setLeftText(item.getShowName());
                // Rows are disabled so they take no input, which keeps the form read-only.
                row.setEnabled(false);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                llContent.addView(row);
            }
        }
    }
}
