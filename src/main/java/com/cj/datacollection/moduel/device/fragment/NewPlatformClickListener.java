/*
 * Click listener that, on any tap, calls reloadBrowser on the fragment held by the ReportWebClient
 * passed to its constructor.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.view.View;

class NewPlatformClickListener implements View.OnClickListener {
    final NewPlatformFragment.ReportWebClient handler;

    NewPlatformClickListener(NewPlatformFragment.ReportWebClient reportWebClient) {
        this.handler = reportWebClient;
    }

    @Override
    public void onClick(View view) {
        handler.fragment.reloadBrowser();
    }
}
