/*
 * View callbacks for choosing industry, unit and department: loading state, errors and messages,
 * unit lists, industry types with their selected entries, and three department lists.
 */
package com.cj.datacollection.moduel.template.view;

import com.cj.datacollection.moduel.entity.AppDepart;
import com.cj.datacollection.moduel.entity.AppIndustryType;
import com.cj.datacollection.moduel.entity.AppUnit;

import java.util.List;

/**
 * 采集前，设置采集行业，机构
 */
public interface SelectionView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showUnits(List<AppUnit> units);

    /**
     * Pairs a list of industry codes with the units shown for them.
     */
    void showUnitsForIndustry(List<String> industryCodeList, List<AppUnit> units);

    void showIndustryTypes(List<AppIndustryType> types, List<String> selectList);

    void showDeparts(List<AppDepart> listDepart1, List<AppDepart> listDepart2, List<AppDepart> listDepart3);

    void showSelectedIndustry(String industryName);

    void showSearchUnavailable(String error);
    void showMessage(String message);
}
