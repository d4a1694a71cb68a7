// Stand-in for MarqueeView (com.sunfusheng.marqueeview): one line of text that scrolls
// across the view when it is wider than the view.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startWithText(String text) {
        setText(text);
        setSelected(true);
    }
}
