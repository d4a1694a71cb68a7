/*
 * Callbacks a dialog uses for dismissal and for one picked item plus its position.
 */
package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

public interface PositionItemListener<T>
{
    void onDismiss(final BaseDialog dialog);
    
    void onItemSelected(final BaseDialog dialog, final int position, final T item);
}
