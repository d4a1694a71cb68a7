/*
 * Fetches departments, information types and industry types, and registers units, through
 * ApiClient, then hands the results to a UnitSelectView. Every method takes the same path: show
 * the loader, call the API with a ResultCallback, parse the response text as JSON, and on code 0
 * turn the data field into entities before hiding the loader and calling the matching show method.
 * A nonzero code shows the server's message, and a failed request shows a fixed error text. Each
 * method calls getView() at once and again inside its callback.
 */
package com.cj.datacollection.moduel.data.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.entity.AppDepart;
import com.cj.datacollection.moduel.entity.AppIndustryType;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.moduel.main.entity.InfoTypeEntity;
import com.cj.datacollection.moduel.template.view.UnitSelectView;
import com.cj.datacollection.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class DepartPresenter extends BasePresenter<UnitSelectView> {

    public DepartPresenter(BaseAct act) {

    }

    /**
     * Hands the view two parallel lists for departCode, the names and the full entities, so index
     * i of the names matches index i of the entities.
     */
    public void loadInfoTypes(String departCode) {
        getView().showLoading();
        ApiClient.getDataTypesByIndustry(departCode, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject object = JSON.parseObject(data.toString());
                String msg = object.getString("message");

                // getInteger returns an Integer, so a response without a code field throws on
                // unboxing before any view call, and the loader stays visible.
                int code = object.getInteger("code");

                if (code == 0) {
                    JSONArray dataList = object.getJSONArray("data");
                    List<InfoTypeEntity> entities = JSON.parseArray(dataList.toJSONString(), InfoTypeEntity.class);

                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < entities.size(); i++) {
                        names.add(entities.get(i).getName());
                    }
                    // The loader is hidden on every branch before a result or an error is shown.
                    getView().hideLoading();
                    getView().showInfoTypes(names, entities);
                } else {
                    getView().hideLoading();
                    getView().showError(msg);
                }
            }

            @Override
            public void onFailure(Object error) {
                getView().hideLoading();
                getView().showError("请求失败");
            }
        });
    }

    /**
     * The server returns every department in one flat list, and this method splits it into three
     * levels by orgType.
     */
    public void loadDeparts() {
        getView().showLoading();
        ApiClient.getDepartments(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject object = JSON.parseObject(data.toString());
                String msg = object.getString("message");
                int code = object.getInteger("code");
                if (code == 0) {
                    JSONArray dataList = object.getJSONArray("data");
                    String json = dataList.toJSONString();
                    // Logs the raw data array before it is mapped to AppDepart.
                    LogUtils2.log(json);
                    List<AppDepart> list = JSON.parseArray(json, AppDepart.class);

                    List<AppDepart> parents = new ArrayList<>();
                    List<AppDepart> childs = new ArrayList<>();
                    List<AppDepart> grandchilds = new ArrayList<>();

                    for (int i = 0; i < list.size(); i++) {
                        AppDepart depart = list.get(i);

                        // Type "3" goes to parents, "4" to childs and "5" to grandchilds, and any
                        // other value is dropped. For example, types 3, 4, 4 and 7 give 1 parent,
                        // 2 children and no grandchildren. A null orgType throws in the string
                        // switch.
                        switch (depart.getOrgType()) {
                            case "3":
                                parents.add(depart);
                                break;
                            case "4":
                                childs.add(depart);
                                break;
                            case "5":
                                grandchilds.add(depart);
                                break;
                        }
                    }

                    getView().hideLoading();
                    // Within each level the departments keep the order the server sent.
                    getView().showDeparts(parents, childs, grandchilds);
                } else {
                    getView().hideLoading();
                    getView().showError(msg);
                }
            }

            @Override
            public void onFailure(Object error) {
                getView().hideLoading();
                getView().showError("请求失败");
            }
        });
    }

    /**
     * Names come from getTypename. Note that showIndustryTypes takes the entity list first, while
     * showInfoTypes takes the names first.
     */
    public void loadIndustryTypes() {
        getView().showLoading();
        ApiClient.getAllInfoTypes(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject object = JSON.parseObject(data.toString());
                String msg = object.getString("message");

                int code = object.getInteger("code");

                if (code == 0) {
                    JSONArray dataList = object.getJSONArray("data");
                    List<AppIndustryType> list = JSON.parseArray(dataList.toJSONString(), AppIndustryType.class);

                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        names.add(list.get(i).getTypename());
                    }

                    getView().hideLoading();
                    getView().showIndustryTypes(list, names);
                } else {
                    getView().hideLoading();
                    getView().showError(msg);
                }
            }

            @Override
            public void onFailure(Object error) {
                getView().hideLoading();
                getView().showError("请求失败");
            }
        });
    }

    /**
     * Sends the unit for registration and shows the unit the server returns.
     */
    public void loadUnit(AppUnit unit) {
        getView().showLoading();
        ApiClient.registerUnit(unit, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject = JSON.parseObject(data.toString());
                String msg = jsonObject.getString("message");

                int code = jsonObject.getInteger("code");
                if (code == 0) {
                    // The data field is parsed into a new AppUnit that shadows the parameter, so
                    // the view gets the server's object, not the one that was sent.
                    AppUnit unit = JSON.parseObject(jsonObject.getString("data"), AppUnit.class);

                    getView().hideLoading();
                    getView().showUnit(unit);
                } else {
                    getView().hideLoading();
                    getView().showError(msg);
                }
            }

            // A failed request shows the fixed failure text, not a server message.
            @Override
            public void onFailure(Object error) {
                getView().hideLoading();
                getView().showError("请求失败");
            }
        });
    }
}
