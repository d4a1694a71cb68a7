/*
 * An edit text that starts in password mode and puts a toggle icon at its end. A tap released over
 * the icon swaps between hidden and shown text and moves the cursor to the end.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * description: 密码输入框，点击右侧按钮切换显示或隐藏密码
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable toggleIcon;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        toggleIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        // The icon is sized from the text, 20% larger than the text size: 40 px text gives a 48 px
        // square.
        int size = (int) (getTextSize() * 1.2f);
        toggleIcon.setBounds(0, 0, size, size);
        // Keeps whatever start, top and bottom drawables were already set and replaces only the
        // end one.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], toggleIcon, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs inward from the right edge by the right padding plus the icon width;
        // only the release counts, so down and move events still reach the normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - toggleIcon.getBounds().width()) {
            boolean hidden = getTransformationMethod() instanceof PasswordTransformationMethod;
            setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Places the cursor after the last character; null text counts as length 0.
            setSelection(getText() == null ? 0 : getText().length());
            // Consuming the release keeps the tap from also being handled as an ordinary touch.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
