package com.cj.datacollection.moduel.template.view;

import com.cj.datacollection.moduel.main.entity.TemplateResult;
import com.cj.datacollection.widget.SettingImageView;

import java.util.List;

/**
 * 数据采集
 */
public interface TemplateView {
    void showError(String message);

    void showTemplates(List<TemplateResult> templateList);

    void showSubmitFailure(String message);

    void showSubmitSuccess(String message);

    /** row is the picture row passed to TemplatePresenter2.loadImageUrl, handed back with its upload's result. */
    void showImageUrl(SettingImageView row, String imageUrl);

    void showImageError(SettingImageView row);

    /**
     * tag is the value passed to TemplatePresenter2.verifyFace, returned so the view knows which
     * comparison finished.
     */
    void showVerifyScore(String tag, String message);

    void showVerifyFailure(String tag, String message);
}
