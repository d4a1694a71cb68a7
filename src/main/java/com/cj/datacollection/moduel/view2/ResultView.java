/*
 * Callbacks for a registration screen: success, failure and info texts, and a final result.
 */
package com.cj.datacollection.moduel.view2;

/**
 * description: 注册界面
 */
public interface ResultView {

    void showSuccess(String mgs);

    void showFail(String errorMsg);

    void showInfo(String info);

    void onResult();
}
