/*
 * Base for MVP fragments: onCreateView inflates the layout and attaches a new presenter to the
 * fragment, then onViewCreated binds ButterKnife, locates a TitleBar, optionally applies the
 * immersion status bar and runs initWidgets, initData and initListeners in that order. Posted and
 * delayed tasks go through HandlerExtensions with the fragment as host and are cleared on destroy.
 * The current user comes from the shared AppSession statics, filled from RecordDataRepository the
 * first time it is needed.
 */
package com.cj.datacollection.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cj.datacollection.helper.HandlerExtensions;
import com.cj.datacollection.helper.HandlerHost;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.other.LoadingDialog;
import com.cj.datacollection.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * description: Fragment基类
 */
public abstract class BaseFrag<V, P extends BasePresenter<V>> extends RxFragment implements OnTitleBarListener, HandlerHost {

    protected View contentView;
    /**
     * Null until initView runs from onViewCreated; getAppUser, showLoading and the immersion bar
     * all use it.
     */
    public FragmentActivity activity;//当前所在的Activity

    protected P presenter;

    /**
     * 沉浸式栏
     */
    private ImmersionBar immersionBar;
    /**
     * 标题栏
     */
    private TitleBar titleBar;
    //会和ButterKnife.bind()绑定
    private Unbinder unbinder;
    /**
     * 加载相关dialog
     */
    private final LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * 布局View 初始化
     * @param root
     */
    private void initView(View root) {
        // Binds this fragment's annotated views against the root passed from onViewCreated; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        activity = getActivity();
        // A positive id picks the bar directly and keeps it only if that view really is a
        // TitleBar; 0 asks BaseAct.findTitleBar to search the root; a negative id leaves titleBar
        // null.
        if (getTitleBarId() > 0) {
            View v = getView().findViewById(getTitleBarId());
            if (v instanceof TitleBar)
                titleBar = ((TitleBar) v);
        } else if (getTitleBarId() == 0 &&
                getView() instanceof ViewGroup) {
            titleBar = BaseAct.findTitleBar((ViewGroup) getView());
        }

        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }

        setupStatusBar();
    }

    /**
     * 获取是否使用 沉浸式
     * @return 默认禁止 BaseFrag的沉浸式渲染, 需要时候则开启
     */
    public boolean isImmersionEnabled() {
        // Off by default, so setupStatusBar and setUserVisibleHint do nothing unless a subclass
        // returns true.
        return false;
    }

    /**
     * 布局Id
     */
    protected abstract int getLayoutId();

    /**
     * Presenter 创建 & 构造初始化
     * @return
     */
    protected abstract P createPresenter();
    /**
     * 初始化
     */
    protected void initData() {}

    /**
     * 初始监听
     */
    protected void initListeners() {}

    /**
     * 初始化Widgets
     */
    protected void initWidgets() {}

    /**
     *   状态栏颜色
     * @return true，状态栏黑色字体
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }
    /**
     * 获取布局中的 {@link TitleBar } 的Id
     * 如果是当前布局使用的TitleBar请使用这种方式进行初始化TitleBar
     * @return
     */
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * 延时执行
     * @param runnable
     * @param delayMillis
     * @return
     */
    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerExtensions.postDelayedFromNow(this, runnable, delayMillis);
    }

    /**
     * 在指定时间执行
     */
    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerExtensions.postAtTime(this, r, uptimeMillis);
    }

    /**
     * 执行runnable
     * @param runnable
     * @return
     */
    @Override
    public boolean post(Runnable runnable) {
        return HandlerExtensions.postOnMainThread(this, runnable);
    }

    /**
     * 清除待执行的任务
     */
    @Override
    public void clearPendingTasks() {
        // Called from onDestroy so tasks posted through post, postDelayed and postAtTime with this
        // fragment as host are removed along with it.
        HandlerExtensions.removeAllCallbacks(this);
    }

    /**
     * 获取当前登录用户
     * @return
     */

    public AppUser getAppUser() {
        // AppSession is static and shared by every screen, so the first caller to find it empty
        // loads the logged-in record and later calls reuse it.
        if (AppSession.currentUser == null) {
            AppLoginInfo loginInfo = RecordDataRepository.getInstance(activity).getLoggedInInfo();
            // With no stored login the user stays null: a toast is shown and null is returned, so
            // callers must handle a null user.
            if (loginInfo == null) {
                ToastUtils.show("系统异常，请重启应用");
            } else {
                AppSession.currentUser = loginInfo.getAppUser();
                AppSession.loginInfo = loginInfo;
            }

        }
        return AppSession.currentUser;
    }

    /**
     * 创建沉浸式
     */
    private ImmersionBar createImmersionBar() {
        immersionBar = ImmersionBar.with(activity).statusBarDarkFont(isStatusBarDarkFont()).keyboardEnable(true);
        return immersionBar;
    }

    /**
     * 状态栏渲染
     * 默认采用黑色字体
     */
    protected void setupStatusBar() {
        if (!isImmersionEnabled()) return;
        createImmersionBar().init(); // 初始化状态栏
        // With a positive id the found view is passed even if it is not a TitleBar; otherwise the
        // bar located in initView is used, and if none was found only the status bar itself is set
        // up.
        if (getTitleBarId() > 0) {
            View v = getView().findViewById(getTitleBarId());
            ImmersionBar.setTitleBar(this, v);
        } else if (titleBar != null) {
            ImmersionBar.setTitleBar(this, titleBar);
        }
    }

    /**
     * ---------------------------------实例化相关回调-----------------------------------------
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //绑定layout
        contentView = inflater.inflate(getLayoutId(), container, false);
        // A fresh presenter is created each time the view is created; it is detached only in
        // onDestroy.
        presenter =  createPresenter();
        presenter.attachView((V) this);
        return contentView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        // The Unbinder is normally already null here because onDestroyView ran first and cleared
        // it.
        clearPendingTasks();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Nulling the Unbinder after unbinding keeps onDestroy from unbinding the same views a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because the hooks below may rely on bound views, activity and
        // titleBar.
        initView(view);
        initWidgets();
        initData();
        initListeners();
    }

    /**
     * ---------------------------------App 基本行为-----------------------------------------
     */

    public void dismissLoading(){
        loadingDialog.hide();
    }

    public void showLoading() {
        loadingDialog.show(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reapplies the status bar when a pager page becomes visible; activity is null before
        // initView, so hints arriving earlier are ignored.
        if (isVisibleToUser && isImmersionEnabled() && activity != null) {
            createImmersionBar().init();
        }
    }

    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
