package com.cj.datacollection.base;

import java.lang.ref.WeakReference;

/**
 * description: Presenter基类，以弱引用持有View
 */
public abstract class BasePresenter<V>{

    /**
     * Held weakly, so the presenter does not keep the view alive. getView may return null once the
     * view is collected.
     */
    protected WeakReference viewRef;

    public BasePresenter() {
    }

    /**
     * Presenters made by their screen (an activity or a fragment) pass it here; the screen is attached
     * later as the view.
     */
    public BasePresenter(Object screen) {
    }

    public void attachView(V view) {
        viewRef = new WeakReference(view);
    }

    protected V getView() {
        // Must not be called before attachView or after detachView, because viewRef is null then.
        return (V) viewRef.get();
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
