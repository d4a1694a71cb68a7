/*
 * Receives one page of alarm history, or an error text, from HistorySosPresenter.
 */
package com.cj.datacollection.moduel.sosview;

import com.cj.datacollection.moduel.sos.entity.OpenidAlarmsResponse;

import java.util.List;

public interface HistorySosView {
    void showHistorySos(int current, List<OpenidAlarmsResponse> openidAlarmsResponses);

    void showError(String message);
}
