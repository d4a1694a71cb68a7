/*
 * Verification-code button that disables itself on click and counts down. run shows the seconds
 * left and reposts itself every second. resetState restores the saved text and re-enables the
 * button, either when the count reaches zero or when a caller cancels.
 */
package com.cj.datacollection.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * description: 获取验证码按钮，点击后不可用并倒计时，倒计时结束后恢复
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence originalText;
    private int secondsLeft;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The countdown starts before the click listener runs, so a listener that rejects the
     * request can call resetState.
     */
    @Override
    public boolean performClick() {
        originalText = getText();
        setEnabled(false);
        secondsLeft = TOTAL_SECONDS;
        // The first run shows 60 at once. After 60 ticks secondsLeft reaches 0, and the following
        // run resets the button about a minute after the click.
        run();
        return super.performClick();
    }

    @Override
    public void run() {
        if (secondsLeft == 0) {
            resetState();
            return;
        }
        setText(secondsLeft + "秒");
        secondsLeft--;
        postDelayed(this, 1000);
    }

    public void resetState() {
        removeCallbacks(this);
        if (originalText != null) {
            setText(originalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
