/*
 * Receives SosPresenter's outcomes: send success, duplicate alarm, cancel success or failure, and
 * errors.
 */
package com.cj.datacollection.moduel.sosview;

public interface SosActionView {

    void showSosDuplicate(String message);

    void showSendSosSuccess(String message);

    void showCancelSuccess(String message);

    void showError(String message);

    void showCancelError(String message);
}
