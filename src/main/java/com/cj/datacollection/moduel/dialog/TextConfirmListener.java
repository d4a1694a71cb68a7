package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

public interface TextConfirmListener<T>
{
    void onDismiss(final BaseDialog p0);
    
    /**
     * Receives the entered text as a String, even though the interface is generic.
     */
    void onInput(final BaseDialog p0, final String p1);
}
