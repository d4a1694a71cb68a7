package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

/**
 * Button callbacks receive the dialog. The two link taps of MessageDialog.Builder.setLinkMessage
 * have no argument and do nothing unless overridden.
 */
public interface DialogLifecycleListener
{
    default void onPrivacyPolicyClick() {
    }
    
    void onCancelDialog(final BaseDialog dialog);
    
    default void onUserAgreementClick() {
    }
    
    void onConfirmDialog(final BaseDialog dialog);
}
