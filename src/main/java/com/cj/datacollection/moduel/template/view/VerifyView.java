package com.cj.datacollection.moduel.template.view;

/**
 * 人证核验
 */
public interface VerifyView {
    /**
     * 人证核验结果
     */
    void showVerifyResult( String tag, String verifyResult);

    /**
     * 人证核验失败
     *
     * @param message
     */
    void showVerifyError(String message);
}
