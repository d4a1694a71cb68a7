/*
 * An image view that zooms from 1x to 3x with a pinch, can be dragged within bounds while zoomed,
 * and treats a single tap as a click. Every touch event goes to a scale detector and a gesture
 * detector. The scale listener clamps the zoom and then re-clamps the position. The scroll
 * listener moves the view by the drag distance. Zoom and pan change the view's own scale and
 * translation, not the image matrix.
 */
package com.cj.datacollection.common.zoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * description: 可双指缩放（1到3倍）、放大后可拖动的图片，单击当作点击
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, a 2.5x scale times a 1.4 factor gives 3.5, which is clamped to 3.
                // Pinching below 1x clamps to 1.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // A smaller scale narrows the pan limits, so the current offset is clamped again;
                // at 1x it returns to 0.
                panBy(0, 0);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the first touch lets the detector go on to recognise scrolls
                // and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                panBy(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * Moves the zoomed image, never past its own edges.
     */
    private void panBy(float dx, float dy) {
        // Half the extra width is the limit on each side; width 400 at scale 2 gives (2-1)*400/2 =
        // 200 px. At 1x the limit is 0, so no panning happens.
        float limitX = (getScaleX() - 1f) * getWidth() / 2f;
        float limitY = (getScaleY() - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() + dx)));
        setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() + dy)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomed in, a pager around this view must not take the drag.
        getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f);
        // Both detectors see every event, and returning true keeps all touches in this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
