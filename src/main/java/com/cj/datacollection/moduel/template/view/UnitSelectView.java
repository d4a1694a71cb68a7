/*
 * View callbacks for a unit screen: info types with a list of unit types, industry types with
 * selected names, three department lists, a single unit, loading state and errors.
 */
package com.cj.datacollection.moduel.template.view;

import com.cj.datacollection.moduel.entity.AppDepart;
import com.cj.datacollection.moduel.entity.AppIndustryType;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.moduel.main.entity.InfoTypeEntity;

import java.util.List;

public interface UnitSelectView {
    void showInfoTypes(List<String> unitTypeList, List<InfoTypeEntity> infoTypes);

    void showIndustryTypes(List<AppIndustryType> appIndustryTypeList, List<String> selectIndustryNames);

    void showDeparts(List<AppDepart> listDepart1, List<AppDepart> listDepart2, List<AppDepart> listDepart3);

    void showUnit(AppUnit unit);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
