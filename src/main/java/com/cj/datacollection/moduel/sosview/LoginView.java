/*
 * Receives the outcome of LoginPresenter's registration as a success or error text.
 */
package com.cj.datacollection.moduel.sosview;

public interface LoginView {

    void showLoginSuccess(String message);

    void showLoginError(String message);
}
