/*
 * Base MVP activity. onCreate creates the presenter and attaches this activity as its view. It
 * then inflates the layout from getLayoutId and records the current connectivity in AppSession.
 * Finally it runs initTitleBar (which ends in initStatusBar), initViews, initData and initEvents,
 * in that order. Connectivity callbacks keep AppSession.networkAvailable up to date and start
 * OffLineDataServer on reconnect. Soft-keyboard handling scrolls a bound ScrollView so the focused
 * EditText stays visible. onDestroy undoes the presenter, binding, listener and stack
 * registration.
 */
package com.cj.datacollection.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.manager.ActivityStack;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.other.LoadingDialog;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.service.OffLineDataServer;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAct<V, P extends BasePresenter<V>> extends RxAppCompatActivity implements OnTitleBarListener,
        NetworkUtils.OnNetworkStatusChangedListener, View.OnLayoutChangeListener, View.OnFocusChangeListener {

    private TitleBar titleBar;
    private ImmersionBar immersionBar;
    private Unbinder unbinder;
    /**
     * Restores the user from the repository only when AppSession has none. It passes the activity
     * field, which setContentView sets. When no login info is stored it shows a toast and returns
     * null.
     */
    public AppUser getAppUser() {
        if (AppSession.currentUser == null) {
            AppLoginInfo loginInfo = RecordDataRepository.getInstance(activity).getLoggedInInfo();
            if (loginInfo != null) {
                AppSession.currentUser = loginInfo.getAppUser();
                AppSession.loginInfo = loginInfo;
            } else {
                ToastUtils.show("系统异常，请重启应用");
            }
        }
        return AppSession.currentUser;
    }
    /**
     * Assigned in onCreate by createPresenter before any view setup, and detached in onDestroy.
     */
    public P presenter;
    private boolean titleBarEnabled = true;
    /**
     * Unique token used for cancelling the tasks posted on the main handler.
     */
    public final Object token = hashCode();
    /**
     * Static, so every instance shares one main-thread handler. Each instance removes only the
     * messages tagged with its own token.
     */
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Backs showLoading, showLoadingMessage and hideLoading.
     */
    private final LoadingDialog loadingHelper = new LoadingDialog();

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(token);
        super.onDestroy();
        // Removes a pending delayed scroll from onLayoutChange so it cannot run after the activity
        // is destroyed.
        if (mainScrollView != null) {
            mainScrollView.removeCallbacks(scrollRunnable);
        }
        // The presenter is detached here so it stops holding this destroyed activity as its view.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the registerNetworkStatusChangedListener call in setContentView(int).
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding comes after super.setContentView, so the annotated views already exist in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // Also sets the activity field that getAppUser relies on.
        activity = this;
        // Only the layout-id overload registers the network listener; the View overload skips it.
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    public Activity activity;

    @Override
    public void setContentView(View view) {
        // Same binding as the layout-id overload, but this one does not register the network
        // listener.
        super.setContentView(view);
        unbinder = ButterKnife.bind(this);
        activity = this;
    }

    /**
     * Passed to ImmersionBar as statusBarDarkFont. Subclasses return false to get light status-bar
     * text.
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
        // Unchecked cast: each subclass must implement V, or the presenter ends up with the wrong
        // view type.
        presenter.attachView((V) this);
        // The layout is set before the init steps below, so findViewById inside them can find
        // views.
        setContentView(getLayoutId());
        //检查网络连接
        if (NetworkUtils.isConnected()) {
            AppSession.networkAvailable = true;
        } else {
            AppSession.networkAvailable = false;
        }
        // initTitleBar runs first so the title bar exists before subclasses set up views, data and
        // events.
        initTitleBar();
        initViews();
        initData();
        initEvents();
    }

    protected void initEvents() {
    }

    /**
     * A positive id selects the title bar by id. Zero searches the content tree. A negative value
     * skips both lookups.
     */
    protected int getTitleBarId() {
        return 0;
    }

    protected void initStatusBar() {
        if (isTitleBarEnabled()) {
            // The status bar is set up only while the title bar is enabled. ImmersionBar is then
            // told which view is the title bar, so it can pad that view for the status bar.
            initImmersionBar().init();
            if (getTitleBarId() > 0) {
                ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
            } else if (this.titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    protected void initTitleBar() {
        if (getTitleBarId() > 0) {
            View view = findViewById(getTitleBarId());
            if (view instanceof TitleBar) {
                this.titleBar = (TitleBar) view;
            }
        } else if (getTitleBarId() == 0) {
            this.titleBar = findTitleBar(getContentView());
        }

        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        // Runs after titleBar is resolved, because initStatusBar needs it.
        initStatusBar();
    }

    /**
     * 递归查找布局中的标题栏
     */
    static TitleBar findTitleBar(ViewGroup group) {
        // Depth-first search in child order. It returns the first TitleBar found, checking each
        // child before that child's descendants, and returns null when none exists.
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

    public boolean isTitleBarEnabled() {
        return titleBarEnabled;
    }

    /**
     * Keeps the builder in a field. The caller must still call init() on it.
     */
    protected ImmersionBar initImmersionBar() {
        immersionBar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).keyboardEnable(true);
        return this.immersionBar;

    }

    /**
     * 设置标题栏右侧icon
     *
     * @param resId 资源ID
     */
    public void setTitleBarRightIconRes(@DrawableRes int resId) {
        if (this.titleBar != null) titleBar.setRightIcon(resId);
    }

    /**
     * 设置标题栏右侧icon
     *
     * @param icon icon资源
     */
    public void setTitleBarRightIcon(Drawable icon) {
        if (this.titleBar != null) titleBar.setRightIcon(icon);
    }

    /**
     * 设置是否启用titleBar
     *
     * @param titleBarEnabled true为启用
     */
    public void setTitleBarEnabled(boolean titleBarEnabled) {
        // Only initStatusBar reads this flag, and that runs inside onCreate, so a change made
        // afterwards does not affect the status bar.
        this.titleBarEnabled = titleBarEnabled;
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        // Resolves the string and delegates to the CharSequence overload, so the title bar is
        // updated as well.
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Mirrors the window title onto the custom title bar when there is one.
        if (this.titleBar != null) titleBar.setTitle(title);
    }

    /**
     * 显示进度框
     *
     * @param message 信息
     */
    public void showLoadingMessage(CharSequence message) {
        loadingHelper.show(this, message);
    }

    /**
     * 显示进度框
     */
    public void showLoading() {
        loadingHelper.show(this);
    }

    /**
     * 隐藏进度框
     */
    public void hideLoading() {
        loadingHelper.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for layout changes on the content root each time the activity resumes. This is
        // what feeds the keyboard detection in onLayoutChange.
        getContentView().addOnLayoutChangeListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Overrides the transition after finish, which replaces the default close animation.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Applies the open animation to every launch, because startActivity paths route through
        // this method.
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    ;

    protected void initData() {
    }

    ;

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button behaves like the system back button.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onDisconnected() { //网络异常
        LogUtils2.log(">>>>>>>Net");
        // 网络异常
        AppSession.networkAvailable = false;
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        LogUtils2.log(networkType.name() + ">>>>>>>Net");
        // 网络正常，可以进行网络请求
        AppSession.networkAvailable = true;
        // The service is started only when it is not already running. From Android O onward a
        // background app must use startForegroundService.
        if(!ServiceUtils.isServiceRunning(OffLineDataServer.class)) {
            Intent intent = new Intent(this, OffLineDataServer.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    //--------------------滚动处理全局
    private EditText currentFocusEditText;
    private ScrollView mainScrollView;
    /**
     * Added on top of the computed overlap when scrolling. It starts at 0.
     */
    private int scrollOffset; //额外滚动量
    /**
     * Sticky: it is only re-evaluated while true, so once the scroll view reports it cannot scroll
     * down, it stays false.
     */
    private boolean canScrollDown = true;
    /**
     * Kept in a field so onDestroy can remove the pending post.
     */
    private Runnable scrollRunnable;
    private String logTag = "CJDATA";
    List<EditText> editTexts;

    public ViewGroup getContentView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Remembers the last EditText to gain focus. Losing focus does not clear it.
        if (hasFocus) {
            if (v instanceof EditText) {
                currentFocusEditText = (EditText) v;
            }
        }
    }

    /**
     * 手动绑定需要滚动的布局对象
     */
    protected void bindScrollView(ScrollView scrollView) {
        // Rebuilds the EditText list on each call. It then sets this activity as each EditText's
        // focus listener, which replaces any focus listener they already had.
        mainScrollView = scrollView;
        editTexts = new ArrayList<>();
        collectEditTexts(scrollView);
        bindEditTextFocusListeners();
    }

    private void bindEditTextFocusListeners() {
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(this);
        }
    }

    /**
     * Recurses through every ViewGroup and collects EditText leaves in layout order.
     */
    private void collectEditTexts(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                collectEditTexts(viewGroup.getChildAt(i));
            }
        } else if (view instanceof EditText) {
            editTexts.add((EditText) view);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // The keyboard threshold is one third of the display height. For example, on a 1920 pixel
        // display it is 640, so the content bottom must change by more than 640 pixels.
        int height = getWindowManager().getDefaultDisplay().getHeight() / 3;
        if (mainScrollView != null && canScrollDown) {
            canScrollDown = mainScrollView.canScrollVertically(1);
            Log.e(logTag, "mainScrollView:canScroll:" + canScrollDown);
        }
        // 软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > height)) {
            Log.e(logTag, "弹起");
            if (currentFocusEditText != null) {
                Log.e(logTag, currentFocusEditText.getText().toString());
                int[] location = new int[2];
                currentFocusEditText.getLocationOnScreen(location);

                int x = location[0];
                // Bottom of the focused field in screen coordinates. For example, top 1100 plus
                // height 100 gives 1200. Against a bottom of 1000 it is covered, so the scroll is
                // 200 plus scrollOffset.
                int editTextBottom = location[1] + currentFocusEditText.getHeight();
                Log.e(logTag, "bottom:" + bottom + " currentFocusEt.bottom:" + editTextBottom);
                if (editTextBottom > bottom) {
                    if (mainScrollView != null) {
                        // While the view can still scroll down, the scroll is posted with a 100 ms
                        // delay. Otherwise it is applied at once. The values are copied into
                        // finals so the anonymous Runnable can capture them.
                        if (canScrollDown) {
                            int finalEditTextBottom = editTextBottom;
                            int finalBottom = bottom;
                            scrollRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    mainScrollView.scrollBy(0, finalEditTextBottom - finalBottom + scrollOffset);
                                }
                            };
                            mainScrollView.postDelayed(scrollRunnable, 100);
                        } else {
                            mainScrollView.scrollBy(0, editTextBottom - bottom + scrollOffset);
                        }
                    }
                }
            }


        }
        // 软键盘收起
        else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > height)) {
            Log.e(logTag, "收回");
        }
    }

}
