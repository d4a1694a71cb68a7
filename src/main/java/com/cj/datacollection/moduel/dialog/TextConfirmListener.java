/*
 * Callbacks for a dialog's dismissal and for the text entered in it.
 */
package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

public interface TextConfirmListener<T>
{
    void onDismiss(final BaseDialog dialog);
    
    void onInput(final BaseDialog dialog, final String text);
}
