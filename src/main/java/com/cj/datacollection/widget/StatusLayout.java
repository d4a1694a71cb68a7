/*
 * A frame layout that can lay a full-size white overlay with an icon and hint over its content.
 * The overlay is created lazily; an icon and hint set earlier are stored and applied when it is
 * built, and later ones go straight to its views. After that, show and hide only toggle its
 * visibility.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description: 盖在内容上的状态层（网络错误、空数据），点击整层重试
 */
public class StatusLayout extends FrameLayout {

    private LinearLayout overlay;
    private ImageView iconView;
    private TextView hintView;
    private Drawable icon;
    /**
     * Kept so values set before the first show are not lost.
     */
    private CharSequence hintText;

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The overlay is built on first show and added last, so it covers the children from XML. A
     * tap on it counts as a click on this layout.
     */
    public void show() {
        if (overlay == null) {
            overlay = new LinearLayout(getContext());
            overlay.setOrientation(LinearLayout.VERTICAL);
            overlay.setGravity(Gravity.CENTER);
            overlay.setBackgroundColor(Color.WHITE);
            overlay.setOnClickListener(v -> performClick());
            iconView = new ImageView(getContext());
            iconView.setImageDrawable(icon);
            overlay.addView(iconView);
            hintView = new TextView(getContext());
            hintView.setGravity(Gravity.CENTER);
            // Top padding of 30 px, not dp, separates the hint from the icon.
            hintView.setPadding(0, 30, 0, 0);
            hintView.setText(hintText);
            overlay.addView(hintView);
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Views added after the overlay would otherwise draw above it.
        overlay.bringToFront();
        overlay.setVisibility(VISIBLE);
    }

    public void hide() {
        if (overlay != null) {
            // Before the first show there is nothing to hide.
            overlay.setVisibility(GONE);
        }
    }

    public void setIcon(Drawable drawable) {
        icon = drawable;
        // Null until the overlay is built; the stored value is used then.
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    public void setHint(CharSequence hint) {
        hintText = hint;
        if (hintView != null) {
            hintView.setText(hint);
        }
    }
}
