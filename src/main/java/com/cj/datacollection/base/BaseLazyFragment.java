/*
 * Defers initView and initData until the fragment is both created and visible, runs them at most
 * once per instance, and keeps one root view across view recreations. Without any
 * setUserVisibleHint call the load happens in onActivityCreated; once a hint has arrived, it waits
 * for a visible hint with the root view present.
 */
package com.cj.datacollection.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.RxFragment;

public abstract class BaseLazyFragment<A extends BaseAct> extends RxFragment{


    private View rootView;

    //目的是确保用户看见当前界面时候,只加载一次数据
    private boolean isLoaded;//是否加载过
    private boolean isVisible;//界面是否可见状态
    private boolean hasVisibilityHint;//是否设置过可见状态


    /**
     * 布局Id
     */
    protected abstract int getLayoutId();


    /**
     * 初始化View相关
     */
    protected abstract void initView();

    /**
     * 初始化
     */
    protected abstract void initData();


    protected void initLazy(){
       initView();
       initData();
    }

    protected void lazyLoad() {

        // isLoaded is never reset, so a fragment whose view is recreated keeps its first load;
        // later visible hints call onVisible instead.
        if (isLoaded){
            return;
        }

        isLoaded = true;

        initLazy();
    }

    protected void onVisible(){}

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Example: a pager sends hint false before the view exists, so this skips, and the later
        // hint true finds rootView and loads. A hint true that arrives before the view is recorded
        // and loads here.
        if (hasVisibilityHint){
            if (isVisible){
                lazyLoad();
            }
        }else {
            lazyLoad();
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        BaseAct act = (BaseAct) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 or less leaves rootView null, and no view is returned.
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        //复用rootView时先从原父布局中移除
        ViewGroup p = rootView == null ? null : (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        hasVisibilityHint = true;
        isVisible = isVisibleToUser;
        if (isVisibleToUser && rootView != null) {
            if (!isLoaded) {
                lazyLoad();
            } else {
                onVisible();
            }
        }
    }


}
