/*
 * Reports the outcome of choosing departs: three chosen departs at once, or a cancel.
 */
package com.cj.datacollection.moduel.adapter;

import com.cj.datacollection.moduel.entity.AppDepart;

public interface DispatchCallback {

    /**选中units后的回调**/
    void onDepartsChosen(AppDepart appDepart,AppDepart appDepart2,AppDepart appDepart3);
    /**取消选中**/
    void cancel();

}
