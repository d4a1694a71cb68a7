/*
 * Adds screen behaviour on top of BaseActivity: each activity is pushed onto ActivityStack in
 * initActivity and removed in onDestroy, and once the layout is set it finds a TitleBar, binds
 * ButterKnife and applies the immersion status bar. Starting an activity for result and finishing
 * play fixed slide animations, titles set by id or text are mirrored to the title bar, and its
 * left button acts as back.
 */
package com.cj.datacollection.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cj.datacollection.R;
import com.cj.datacollection.manager.ActivityStack;
import com.cj.datacollection.moduel.other.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * ========================================================================================
 * 给 BaseActivity 添加一些自定义方法,如需添加一些个人需求等...
 * 不影响 BaseActivity的复用性
 * ========================================================================================
 */

public abstract class MyBaseActivity extends BaseActivity  implements OnTitleBarListener {

    /**
     * 沉浸式栏
     */
    private ImmersionBar immersionBar;
    /**
     * 标题栏
     */
    private TitleBar titleBar;
    /**
     * 加载相关dialog
     */
    private final LoadingDialog loadingDialog = new LoadingDialog();
    //会和ButterKnife.bind()绑定
    private Unbinder unbinder;

    /**
     * 递归查找布局中的第一个 {@link TitleBar }
     */
    static TitleBar findTitleBar(ViewGroup group) {
        // Depth-first search in child order that descends into a group before checking later
        // siblings; example: children [LinearLayout holding bar A, bar B] returns A. Returns null
        // when no TitleBar exists.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TitleBar) {
                return (TitleBar) child;
            }
            if (child instanceof ViewGroup) {
                TitleBar bar = findTitleBar((ViewGroup) child);
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /**
     * 将当前Activity加入栈管理
     */
    @Override
    protected void initActivity() {
        super.initActivity();
        ActivityStack.getInstance().push(this);
    }

    /**
     * 获取TitleBar并绑定视图
     */
    @Override
    protected void setLayoutIfNeeded() {
        // Super runs first so the content is in place before the title bar lookup and ButterKnife
        // binding read it.
        super.setLayoutIfNeeded();
        //获取TitleBar
        if (getTitleBarId() > 0) {
            // A positive id is kept only if that view is a TitleBar; 0 searches the content view;
            // a negative id leaves titleBar null.
            View v = findViewById(getTitleBarId());
            if (v instanceof TitleBar)
                titleBar = ((TitleBar) v);
        } else if (getTitleBarId() == 0) {
            titleBar = findTitleBar(getContentView());

        }

        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        unbinder = ButterKnife.bind(this);
        // Runs after titleBar is found because the status bar falls back to that field when no id
        // is given.
        setupImmersionBar();
    }

    /**
     * 返回沉浸式栏
     * @return
     */
    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    /**
     * @return true,默认开启沉浸式
     */
    public boolean isImmersionEnabled() {return true;}
    /**
     * 状态栏渲染
     * 默认采用黑色字体
     */
    protected void setupImmersionBar() {
        // Enabled by default here, unlike BaseFrag; with a positive id the found view is passed
        // even if it is not a TitleBar.
        if (!isImmersionEnabled()) return;
        createImmersionBar().init(); // 初始化状态栏
        if (getTitleBarId() > 0) {
            View v = findViewById(getTitleBarId());
            ImmersionBar.setTitleBar(this, v);
        } else if (titleBar != null) {
            ImmersionBar.setTitleBar(this, titleBar);
        }
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }
    /**
     * 创建沉浸式
     */
    protected ImmersionBar createImmersionBar() {
        // Stores the builder in immersionBar, which getImmersionBar returns.
        return immersionBar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
    }



    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the closing screen uses the back animations.
        overridePendingTransition(R.anim.back_left_in, R.anim.back_right_out);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the push in initActivity.
        ActivityStack.getInstance().remove(this);
    }

    /**
     * ---------------------------------App 基本行为-----------------------------------------
     */


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBar != null) {
            // Keeps the TitleBar text in step with the window title; before the layout sets
            // titleBar, only the window title changes.
            titleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View v) {
        // The left title bar button behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * 获取Activity中的 {@link TitleBar } 的Id
     * 如果是当前布局使用的TitleBar请使用这种方式进行初始化TitleBar
     * @return
     */
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle(@StringRes int resId) {
        // Routes through setTitle(CharSequence) so a title given by resource id also reaches the
        // TitleBar.
        setTitle(getString(resId));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Every start through this method plays the opening slide animation after the launch.
        overridePendingTransition(R.anim.open_right_in, R.anim.open_left_out);
    }
}
