/*
 * Downloads a unit's template types and one template's field titles, stores them locally through
 * TemplateHelper, and tells a VerifyView when they are ready. loadTemplateTypes decrypts the type
 * list and binds it to the industry. It then picks the user's saved default for that industry and
 * unit, or else the first type returned, and calls loadTemplateTitles. loadTemplateTitles decrypts
 * the template, saves its title entries and calls onTemplateTypesLoaded. Server error codes and
 * empty results go to showTemplateTypesError, while a failed request in either method still calls
 * onTemplateTypesLoaded.
 */
package com.cj.datacollection.moduel.data.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.main.entity.TemplateResult;
import com.cj.datacollection.moduel.main.entity.TemplateTypeEntity;
import com.cj.datacollection.moduel.main.entity.UserDefaultTemplate;
import com.cj.datacollection.moduel.template.view.VerifyView;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.TemplateHelper;
import lib.logging.core.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class TemplatePresenter extends BasePresenter<VerifyView> {
    /**
     * Repository obtained from the fragment's activity when the presenter is built.
     */
    private RecordDataRepository database;

    public TemplatePresenter(BaseFrag context) {
        database = RecordDataRepository.getInstance(context.getActivity());
    }

    public void loadTemplateTypes(String unitCode, final String industryCode) {
        ApiClient.getDataTypes(unitCode, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject object = JSON.parseObject(data.toString());

                int code = object.getInteger("code");
                if (code == 0) {
                    // The data field holds ciphertext. Decrypted, it is an array whose elements
                    // each carry an infoType object and a template object.
                    JSONArray decrypt = JSON.parseArray(CryptoUtils.decrypt(object.getString("data")));
                    List<TemplateTypeEntity> types = new ArrayList<>();
                    for (int i = 0; i < decrypt.size(); i++) {
                        JSONObject json = JSON.parseObject(decrypt.get(i).toString());
                        // Each type takes its paired template's id and the current user's id
                        // before it is stored. An element without a template object throws at
                        // getString.
                        TemplateTypeEntity type = JSON.parseObject(json.getString("infoType"), TemplateTypeEntity.class);
                        String template_id = json.getJSONObject("template").getString("id");
                        type.setTemplateId(template_id);
                        type.setAppId(AppSession.currentUser.getId());
                        types.add(type);
                    }
                    // Types are bound first, before the default template for the same industry and
                    // unit is looked up.
                    TemplateHelper.bindTemplates(database, types, industryCode);

                    UserDefaultTemplate template = database.getUserDefaultTemplate(AppSession.currentUser, industryCode, unitCode);
                    if (template != null) {
                        AnalyticsLogger.log("moren");
                        // industryCode goes in the first argument and unitCode in the third.
                        // loadTemplateTitles hands that same pair back to onTemplateTypesLoaded.
                        loadTemplateTitles(industryCode, template.getDataTypeId(), unitCode);
                    } else {
                        AnalyticsLogger.log("00000");
                        // With no saved default, the first returned type is used.
                        if (types.size() > 0) {
                            TemplateTypeEntity type = types.get(0);
                            AnalyticsLogger.log(type.getIndustrycode() + "////" + type.getId());
                            // This call passes the type's own industry code and id, not the
                            // industryCode argument.
                            loadTemplateTitles(type.getIndustrycode(), type.getId(), unitCode);
                        } else {
                            // An empty type list shows the fixed failure text and loads no titles.
                            getView().showTemplateTypesError("获取模板失败");
                        }
                    }
                } else {
                    // A nonzero code shows the server's message.
                    getView().showTemplateTypesError(object.getString("message"));
                }
            }

            @Override
            public void onFailure(Object error) {
                // A failed request still goes to onTemplateTypesLoaded, not to showTemplateTypesError.
                getView().onTemplateTypesLoaded(industryCode, unitCode);
            }
        });
    }

    /**
     * Both callers pass an industry code as dataTypeCode and a data type id as templateId. Both
     * are sent to getTemplate.
     */
    public void loadTemplateTitles(final String dataTypeCode, String templateId, final String unitCode) {
        ApiClient.getTemplate(dataTypeCode, templateId, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject object = JSON.parseObject(data.toString());
                int code = object.getInteger("code");
                if (code == 0) {
                    JSONObject dataObject = JSON.parseObject(CryptoUtils.decrypt(object.getString("data")));
                    // Each step is null-guarded, so a missing data object, nested data object or
                    // title array leaves results null and leads to the error branch.
                    JSONObject meta = dataObject == null ? null : dataObject.getJSONObject("data");
                    JSONArray titleArray = meta == null ? null : meta.getJSONArray("title");
                    List<TemplateResult> results = titleArray == null ? null : JSON.parseArray(titleArray.toString(), TemplateResult.class);

                    // Only a non-empty title list is saved. An empty title array shows the fixed
                    // failure text and does not call onTemplateTypesLoaded.
                    if (results != null && results.size() > 0) {
                        TemplateHelper.saveTemplateResults(database, results);
                        getView().onTemplateTypesLoaded(dataTypeCode, unitCode);
                    } else {
                        getView().showTemplateTypesError("获取模板失败");
                    }
                } else {
                    getView().showTemplateTypesError(object.getString("message"));
                }
            }

            @Override
            public void onFailure(Object error) {
                // As in loadTemplateTypes, a failed request reports the pair as loaded, without
                // saving anything.
                getView().onTemplateTypesLoaded(dataTypeCode, unitCode);
            }
        });

    }


}
