/*
 * Image view that enlarges itself while pressed: setPressed scales both axes to pressedScale when
 * pressed and back to 1.0 when released, with the pressed factor taken from the layout attribute
 * or from setScaleSize.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cj.datacollection.R;

public final class ScaleImageView extends AppCompatImageView {

    /**
     * Scale factor applied on press; 1.2 is kept when the layout does not set the attribute.
     */
    private float pressedScale = 1.2f;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        // Index 0 is the first attribute of the ScaleImageView styleable, and the current field
        // value is the fallback when it is absent.
        setScaleSize(ta.getFloat(0, pressedScale));
        ta.recycle();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            setScaleX(pressedScale);
            setScaleY(pressedScale);
        } else {
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }

    public void setScaleSize(float size) {
        pressedScale = size;
    }
}
