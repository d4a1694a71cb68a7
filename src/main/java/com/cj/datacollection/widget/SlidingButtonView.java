/*
 * A horizontal scroll row whose content's last child is a button revealed by swiping left. On
 * release it snaps fully open or shut depending on how far it was dragged, and it tells a listener
 * when a touch begins and when the row opens.
 */
package com.cj.datacollection.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * description: 左滑显示删除按钮的列表行。子布局的最后一个子View是滑出的按钮
 */
public class SlidingButtonView extends HorizontalScrollView {

    private SlidingButtonListener listener;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No edge glow or scroll bar, so the row looks like a plain item.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    private int getMenuWidth() {
        // Expects one child that is a view group; the button width comes from its laid-out size,
        // so it is 0 before layout.
        ViewGroup content = (ViewGroup) getChildAt(0);
        return content.getChildAt(content.getChildCount() - 1).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Reported from intercept so the listener hears of a touch even when a child, such as the
        // button, takes it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onSlidingStarted(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * On release the row snaps open when more than half the button shows, otherwise shut.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Half the button width is the threshold: with a 200 px button, a scroll of 100 px or
            // more opens and 99 closes.
            if (getScrollX() >= getMenuWidth() / 2) {
                smoothScrollTo(getMenuWidth(), 0);
                if (listener != null) {
                    listener.onMenuOpened(this);
                }
            } else {
                closeMenu();
            }
            // The release is consumed, so the scroll view's own fling does not run after the snap.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    public interface SlidingButtonListener {
        void onMenuOpened(View view);

        void onSlidingStarted(SlidingButtonView slidingButtonView);
    }
}
