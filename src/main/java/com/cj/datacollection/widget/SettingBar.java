/*
 * A form row laid out vertically: a horizontal row of label, value view and optional icon, with an
 * error line beneath. The label is rebuilt from the stored text whenever the required flag
 * changes, so a red asterisk can be put in front of it or taken off. Subclasses pass their own
 * value view, such as an edit text, and can add views to the row; the value view's text is what
 * the row reports.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * description: 设置或表单的一行：左侧标题（必填时带红色*），右侧内容或提示、右侧图标，下方错误提示
 */
public class SettingBar extends LinearLayout {

    /**
     * Shared with subclasses so they can place extra views in the row.
     */
    protected final LinearLayout rowLayout;
    private final TextView leftView;
    private final TextView rightView;
    protected final ImageView iconView;
    private final TextView errorView;

    /**
     * The label without the asterisk, kept so the required mark can be added or removed later.
     */
    private CharSequence leftText = "";
    private boolean required;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        // A plain text view is the default value view.
        this(context, attrs, new TextView(context));
    }

    /**
     * Rows with another right view (an edit text) pass it here. XML may set android:text for the
     * left label and android:hint for the right hint.
     */
    protected SettingBar(Context context, AttributeSet attrs, TextView rightView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(15);

        rowLayout = new LinearLayout(context);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        rowLayout.setPadding(padding, dp(12), padding, dp(12));
        addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        leftView = new TextView(context);
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rowLayout.addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        this.rightView = rightView;
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightView.setTextColor(Color.parseColor("#666666"));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Clearing the background removes an edit text's underline, so both kinds of value view
        // look alike.
        rightView.setBackground(null);
        rightView.setPadding(padding, 0, 0, 0);
        // Zero width and weight 1 give the value view all space between the label and the icon.
        rowLayout.addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        iconView = new ImageView(context);
        // Hidden until setRightIcon gives it an image.
        iconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.setMarginStart(dp(8));
        rowLayout.addView(iconView, iconParams);

        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        errorView.setPadding(padding, 0, padding, dp(6));
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        // Applied only when present, so a row without text keeps the empty label.
        if (array.getText(0) != null) {
            setLeftText(array.getText(0));
        }
        // A missing hint sets null, which leaves no hint.
        rightView.setHint(array.getText(1));
        // The typed array must be recycled once read.
        array.recycle();
    }

    protected int dp(int value) {
        // Converts dp to pixels, dropping the fraction: 15 dp at density 2 is 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setLeftText(CharSequence text) {
        // Null becomes empty, so the stored label is never null.
        leftText = text == null ? "" : text;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (required) {
            builder.append("*");
            // The span covers only the asterisk at index 0, so the label text keeps its own color.
            builder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        leftView.setText(builder.append(leftText));
    }

    public void setRequired(boolean required) {
        this.required = required;
        // Rebuilds from the stored plain text, so toggling twice never stacks asterisks.
        setLeftText(leftText);
    }

    public void markRequired() {
        setRequired(true);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public void setValue(String text) {
        setRightText(text);
    }

    public void setValueText(String text) {
        setRightText(text);
    }

    /**
     * The text as a String, so it can go straight into JSON.
     */
    public CharSequence getRightText() {
        // Copies the text as a String, dropping any spans.
        return rightView.getText().toString();
    }

    public void setRightHint(CharSequence hint) {
        rightView.setHint(hint);
    }

    public void setRightIcon(@DrawableRes int id) {
        iconView.setImageResource(id);
        iconView.setVisibility(VISIBLE);
    }

    public void setRightEnabled(boolean enabled) {
        // Only the value view changes; the row itself stays enabled.
        rightView.setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the row also disables the value view, so an edit text stops taking input.
        rightView.setEnabled(enabled);
    }

    public void showError(String message) {
        errorView.setText(message);
        // An empty or null message hides the line, so it takes no space.
        errorView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public void setError(String message) {
        showError(message);
    }

    public void clearError() {
        // Only hides the line; the old text stays until the next showError.
        errorView.setVisibility(GONE);
    }
}
