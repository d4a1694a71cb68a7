/*
 * Receives GisInfoPresenter's parsed SOSResult with its reply code, or an error text.
 */
package com.cj.datacollection.moduel.sosview;

import com.cj.datacollection.moduel.sos.entity.SOSResult;

public interface SosResultView {

    void showSosResult(int code, SOSResult sosResult, String message);

    void showError(String message);
}
