package com.cj.datacollection.moduel.template.view;

import com.cj.datacollection.moduel.main.entity.TemplateResult;

import java.util.List;

/**
 * 数据采集
 */
public interface TemplateView {
    void showError(String message);

    void showTemplates(List<TemplateResult> templateList);

    void showSubmitFailure(String message);

    void showSubmitSuccess(String message);

    void showImageUrl(String imageUrl);

    void showImageError();

    /**
     * tag is the value passed to TemplatePresenter2.verifyFace, returned so the view knows which
     * comparison finished.
     */
    void showVerifyScore(String tag, String message);

    void showVerifyFailure(String tag, String message);
}
