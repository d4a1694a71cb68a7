/*
 * Declares three department lookups (all departments, departments for one user id, and departments
 * matching keywords); none returns a value, and each hands its AppDepart list to a one-method
 * callback.
 */
package com.cj.datacollection.moduel.adapter;

import com.cj.datacollection.moduel.entity.AppDepart;

import java.util.List;

public interface DepartLoader {

    void loadDeparts(DepartCallback<AppDepart> callback);

    void loadDepartsFor(String userId, DepartCallback<AppDepart> callback);

    void loadDepartsFiltered(String keywords, DepartCallback<AppDepart> callback);

    interface DepartCallback<T> {
        void onResult(List<T> result);
    }
}
