/*
 * Presenter with no behavior beyond the base-class constructor, typed on Object as its view.
 */
package com.cj.datacollection.moduel.presenter;

import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;

public class HomePresenter extends BasePresenter<Object> {
    public HomePresenter(BaseAct context) {
        super(context);
    }
}
