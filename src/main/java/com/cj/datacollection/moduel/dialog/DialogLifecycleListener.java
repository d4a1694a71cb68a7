package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

/**
 * Each outcome has a no-argument form and a form that receives the dialog.
 */
public interface DialogLifecycleListener
{
    void onCancel();
    
    void onCancelDialog(final BaseDialog p0);
    
    void onConfirm();
    
    void onConfirmDialog(final BaseDialog p0);
}
