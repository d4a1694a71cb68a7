/*
 * Edit text that shows a clear icon at its end while it is focused, enabled and non-empty. Focus
 * changes and every text change recompute the icon, because the view is its own TextWatcher. A tap
 * released over the icon's area empties the field.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

/**
 * description: 带清除按钮的输入框，有焦点且有文字时在右侧显示清除按钮
 */
public class ClearEditText extends RegexEditText implements TextWatcher {

    private final Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square 1.2 times the text size, so 40 px text gives a 48 px icon.
        int size = (int) (getTextSize() * 1.2f);
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        // Applies the icon state once at creation, because text set during super construction
        // arrived before the watcher was added.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = isFocused() && isEnabled() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables and swaps only the end slot, so other compound
        // drawables set on the view survive.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the clear button empties the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // setText triggers afterTextChanged, which hides the icon again. Returning true
            // consumes the tap.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
    }
}
