// Stand-in for TitleBar (com.hjq.bar): a 48dp bar with a back arrow on the left, the title
// (android:text in a layout, or setTitle) in the middle and an optional icon or word (app:rightTitle in a
// layout) on the right; taps on the three parts go to the OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final ImageView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        int sidePadding = barHeight / 4;

        leftView = addText(30, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.BOTTOM));
        // The back button here is a plain text character; the library draws its left icon from a
        // drawable that a layout can change.
        leftView.setText("\u2039");
        leftView.setPadding(sidePadding, 0, sidePadding, 0);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        titleParams.leftMargin = titleParams.rightMargin = barHeight;
        titleView = addText(17, titleParams);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        rightView = new ImageView(context);
        rightView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightView.setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
        addView(rightView, new LayoutParams(barHeight, barHeight, Gravity.END | Gravity.BOTTOM));

        TextView rightTitleView = addText(15, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.BOTTOM));
        rightTitleView.setPadding(sidePadding, 0, sidePadding, 0);

        // Only android:text and rightTitle are read from the layout; the library's other
        // attributes, such as titleColor or leftTitle, are ignored in this stub.
        int rightTitle = getResources().getIdentifier("rightTitle", "attr", context.getPackageName());
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, rightTitle});
        titleView.setText(array.getText(0));
        rightTitleView.setText(array.getText(1));
        array.recycle();

        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(v);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(v);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(v);
        });
        rightTitleView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(v);
        });
    }

    private TextView addText(float sizeSp, LayoutParams params) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        addView(view, params);
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightIcon(int resId) {
        rightView.setImageResource(resId);
    }

    public void setRightIcon(Drawable drawable) {
        rightView.setImageDrawable(drawable);
    }
}
