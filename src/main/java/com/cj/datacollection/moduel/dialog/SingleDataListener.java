/*
 * One callback handing over the dialog and a single result of type T.
 */
package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

public interface SingleDataListener<T>
{
    void onResult(final BaseDialog dialog, final T result);
}
