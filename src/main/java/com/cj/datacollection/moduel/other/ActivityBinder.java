/*
 * Watches the window's layout and turns changes in its visible area into keyboard shown and hidden
 * callbacks, passing the keyboard's height. with() registers the listener on the decor view's tree
 * at once, so setCallback should follow right away. Layouts that happen before a callback is set
 * return without changing state.
 */
package com.cj.datacollection.moduel.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * description: 监听软键盘的弹出和收起，弹出时隐藏底部布局，收起时再显示
 */
public final class ActivityBinder implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View decorView;
    private Callback callback;
    /**
     * Starts false, so the first report is always a keyboard that has just been shown.
     */
    private boolean keyboardShown;

    private ActivityBinder(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static ActivityBinder with(Activity activity) {
        return new ActivityBinder(activity);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The keyboard counts as shown while it covers more than a quarter of the window.
     */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // For example, a root height of 2000 with a visible bottom of 1200 gives 800, which is
        // more than 2000 / 4 = 500, so the keyboard counts as shown.
        int keyboardHeight = decorView.getRootView().getHeight() - visible.bottom;
        boolean shown = keyboardHeight > decorView.getRootView().getHeight() / 4;
        // Reports only changes of state. While callback is null, keyboardShown is not updated
        // either.
        if (shown == keyboardShown || callback == null) {
            return;
        }
        keyboardShown = shown;
        if (shown) {
            callback.hideBottomLayout(keyboardHeight);
        } else {
            callback.showBottomLayout();
        }
    }

    public interface Callback {
        /**
         * 软键盘收起
         */
        void showBottomLayout();

        /**
         * 软键盘弹出
         */
        void hideBottomLayout(int keyboardHeight);
    }
}
