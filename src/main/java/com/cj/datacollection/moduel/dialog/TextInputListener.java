/*
 * Reports a dialog's dismissal, or a string of input taken from it.
 */
package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

public interface TextInputListener
{
    void onDismiss(final BaseDialog dialog);
    
    void onInput(final BaseDialog dialog, final String text);
}
