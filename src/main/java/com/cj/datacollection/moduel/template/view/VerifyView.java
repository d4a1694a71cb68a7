package com.cj.datacollection.moduel.template.view;

/**
 * The template types of a unit's industry: loaded, or failed.
 */
public interface VerifyView {
    /**
     * The types are loaded and stored.
     */
    void onTemplateTypesLoaded(String industryCode, String unitCode);

    /**
     * Loading the types failed.
     */
    void showTemplateTypesError(String message);
}
