package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

public interface PositionItemListener<T>
{
    void onDismiss(final BaseDialog p0);
    
    /**
     * Reports the picked position together with its item, from the given dialog.
     */
    void onItemSelected(final BaseDialog p0, final int p1, final T p2);
}
