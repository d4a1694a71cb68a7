/*
 * A presenter with no behaviour of its own: it has two constructors, one taking a fragment and one
 * taking an activity, and neither uses its argument.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;

public class ActivityFragmentPresenter extends BasePresenter<Object> {


    public ActivityFragmentPresenter(BaseFrag frag) {
    }

    public ActivityFragmentPresenter(BaseAct act) {
    }
}
