/*
 * A ViewPager that ignores swipes and changes page only from code, without animation.
 */
package com.cj.datacollection.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * description: 不能滑动切换的ViewPager，只由底部导航切换页面
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches pass on to the page's children.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming nothing here keeps drags from moving the pager.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes every page change to the non-smooth variant, so pages switch at once.
        super.setCurrentItem(item, false);
    }
}
