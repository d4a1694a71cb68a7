/*
 * Camera preview surface that forwards every touch event to a listener supplied by the screen.
 */
package com.cj.datacollection.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * description: 相机预览，把触摸事件交给界面（用于对焦）
 */
public class CustomSurfaceView extends SurfaceView {

    private CustomEventListener customEvent;

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomEvent(CustomEventListener customEvent) {
        this.customEvent = customEvent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customEvent != null) {
            customEvent.onTouchEvent(event);
        }
        // Returns true even when no listener is set, so the view claims the whole gesture and
        // later move and up events keep arriving here.
        return true;
    }

    public interface CustomEventListener {
        void onTouchEvent(MotionEvent event);
    }
}
