/*
 * Builds the signed-in user's tree of industries and their units from RecordDataRepository, and
 * removes a unit both on the server and in local storage. loadIndustries reads only local data and
 * gives the view one expanded node per industry, with that industry's units as children.
 * deleteUnit marks the unit with status "1" and sends it through ApiClient. Only after a success
 * code does removeLocalUnit clear the local rows and loadIndustries rebuild the tree. The user id
 * comes from AppSession.currentUser.
 */
package com.cj.datacollection.moduel.data.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppIndustry;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.main.entity.IndustryManagerEntity;
import com.cj.datacollection.moduel.template.view.IndustryView;

import java.util.ArrayList;
import java.util.List;

public class IndustryPresenter extends BasePresenter<IndustryView> {
    /**
     * Repository obtained once in the constructor and used by every method here.
     */
    private RecordDataRepository database;

    public IndustryPresenter(BaseFrag frag) {
        database = RecordDataRepository.getInstance(frag.getActivity());
    }

    public void loadIndustries() {
        List<com.chad.library.adapter.base.entity.node.BaseNode> entityList = new ArrayList<>();

        AppUser user = AppSession.currentUser;
        // With no signed-in user, showItems is never called and the view keeps what it had.
        if (user != null) {
            List<AppIndustry> appIndustries = database.getDistinctAppIndustries(user.getId());
            for (int i = 0; i < appIndustries.size(); i++) {
                IndustryManagerEntity entity = new IndustryManagerEntity();
                entity.setIndustry(appIndustries.get(i));
                // Runs one query per industry to fetch that industry's units for the user.
                List<AppUserUnit> appUserUnits = database.getAppUserUnits(AppSession.currentUser.getId(), appIndustries.get(i).getIndustryCode());
                List<com.chad.library.adapter.base.entity.node.BaseNode> childUnits = new ArrayList<>();

                // The AppUserUnit rows are added as BaseNode children of the industry node.
                for (int j = 0; j < appUserUnits.size(); j++) {
                    childUnits.add(appUserUnits.get(j));
                }
                entity.setChildUnit(childUnits);
                // Every industry node starts expanded, so its units are visible at once.
                entity.setExpanded(true);
                entityList.add(entity);
            }
            getView().showItems(entityList);
        }
    }

    /**
     * Deletes the unit row, then removes the industry and its template types if no units remain in
     * it, then removes the unit's default template and data formats. The count check must come
     * after the delete, or the unit being removed would still be counted and the industry would
     * never be cleared.
     */
    public void removeLocalUnit(AppUserUnit userUnit) {
        database.deleteAppUserUnit(AppSession.currentUser.getId(), userUnit.getId());
        List<AppUserUnit> appUserUnits = database.getAppUserUnits(AppSession.currentUser.getId(), userUnit.getIndustryCode());
        if (appUserUnits.size() == 0) {
            database.deleteAppIndustriesByIndustry(AppSession.currentUser.getId(), userUnit.getIndustryCode());
            database.deleteTemplateTypesByIndustry(AppSession.currentUser.getId(), userUnit.getIndustryCode());
        }
        database.deleteDefaultTemplate(AppSession.currentUser.getId(), userUnit.getUnitCode());
        database.deleteDataFormatsByUnit(AppSession.currentUser.getId(), userUnit.getUnitCode());
    }

    public void deleteUnit(AppUserUnit unit) {
        // Changes the caller's object before the request, so the status stays "1" even if the
        // request fails.
        unit.setStatus("1");
        ApiClient.completeUserUnit(unit, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject = JSON.parseObject(data.toString());
                int code = jsonObject.getInteger("code");
                // Local data is removed only on code 0. Any other code or a failed request leaves
                // the local rows and the tree as they were.
                if (code == 0) {
                    removeLocalUnit(unit);
                    loadIndustries();
                } else {
                    getView().showError("删除单位失败");
                }
            }

            @Override
            public void onFailure(Object error) {
                getView().showError("请求异常");
            }
        });
    }

}
