/*
 * Callbacks DeviceNumberPresenter uses to report a resolved device number or an error message.
 */
package com.cj.datacollection.moduel.view;

public interface DeviceNumberView {
    void showError(String message);
    void showDeviceNumber(String number);
}
