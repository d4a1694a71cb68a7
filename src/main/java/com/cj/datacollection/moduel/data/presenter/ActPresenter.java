/*
 * Presenter bound to a view of type Object; its constructor stores nothing.
 */
package com.cj.datacollection.moduel.data.presenter;

import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;

public class ActPresenter extends BasePresenter<Object> {

    public ActPresenter(BaseAct act) {

    }
}
