/*
 * Two callbacks that show and then hide a download indicator.
 */
package com.cj.datacollection.moduel.view2;

/**
 * description: 关于界面：检查新版本
 */
public interface LoadingView {

    void showDownload();

    void hideDownload();
}
