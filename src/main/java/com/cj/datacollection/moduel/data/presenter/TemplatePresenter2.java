/*
 * Connects a template-collection screen to two sources: the local RecordDataRepository, whose
 * lookups return straight to the caller, and ApiClient, whose callbacks report back only through
 * getView(). Fetched templates are decrypted, saved locally, then shown; submitted text is
 * encrypted into a single-field JSON wrapper before upload. loadTemplates rebuilds the same
 * TemplateResult shape from the local store alone. Image upload and face comparison capture a row
 * or tag in their callbacks, so the view can match each result to the request that started it.
 */
package com.cj.datacollection.moduel.data.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppIndustry;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.main.entity.TemplateResult;
import com.cj.datacollection.moduel.main.entity.TemplateT;
import com.cj.datacollection.moduel.main.entity.TemplateTypeEntity;
import com.cj.datacollection.moduel.main.entity.UserDefaultTemplate;
import com.cj.datacollection.moduel.main.entity.VerifyData;
import com.cj.datacollection.moduel.template.view.TemplateView;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.TemplateHelper;
import com.cj.datacollection.widget.SettingImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplatePresenter2 extends BasePresenter<TemplateView> {
    /**
     * Local store shared by every load method; obtained once per presenter from the activity
     * passed to the constructor.
     */
    private RecordDataRepository dataStore;

    public TemplatePresenter2(BaseAct baseAct) {
        dataStore = RecordDataRepository.getInstance(baseAct);
    }

    /**
     * Returns the repository's answer directly with no view call, as do loadTemplateTypes,
     * loadIndustry and loadUnit.
     */
    public UserDefaultTemplate loadDefaultTemplate(AppUser user, String industyCode, String departCode) {
        return dataStore.getUserDefaultTemplate(user, industyCode, departCode);

    }

    /**
     * 加载模板类型
     *
     * @param code
     * @param templateGroupId
     * @return
     */
    public List<TemplateTypeEntity> loadTemplateTypes(String code, String templateGroupId) {
        return dataStore.getTemplateTypes(code, templateGroupId);
    }


    public AppIndustry loadIndustry(String appId, String industryCode) {
        return dataStore.getAppIndustry(appId, industryCode);
    }

    /**
     * 在线获取模板
     *
     * @param code
     * @param typeCode
     */
    public void fetchTemplate(String code, String typeCode) {
        // The callback reads the reply as JSON: code 0 means success with an encrypted payload in
        // data, and any other code shows the server's message field.
        ApiClient.getTemplate(code, typeCode, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                JSONObject object2 = JSON.parseObject(object.toString());
                int codeFlag = object2.getInteger("code");
                if (codeFlag == 0) {
                    // The payload decrypts to JSON whose data.title array holds the templates; a
                    // missing data object or title array gives a null list and so the error
                    // branch.
                    String strMeta = CryptoUtils.decrypt(object2.getString("data"));
                    LogUtils2.log(strMeta);
                    JSONObject meta = JSON.parseObject(strMeta);
                    JSONObject dataObject = meta.getJSONObject("data");
                    JSONArray titleArray = dataObject == null ? null : dataObject.getJSONArray("title");
                    List<TemplateResult> listTemplate = titleArray == null ? null
                            : JSON.parseArray(titleArray.toString(), TemplateResult.class);
                    // Templates are saved through TemplateHelper before the view sees them; an
                    // empty title array is reported as a failure just like a missing one.
                    if (listTemplate != null && listTemplate.size() > 0) {
                        TemplateHelper.saveTemplateResults(dataStore, listTemplate);
                        getView().showTemplates(listTemplate);
                    } else {
                        getView().showError("获取模板失败");
                    }
                } else {
                    getView().showError(object2.getString("message"));
                }
            }

            @Override
            public void onFailure(Object object) {
                getView().showError("获取模板失败");
            }
        });
    }


    public AppUserUnit loadUnit(String appId, String userId, String unitId) {
        return dataStore.getAppUserUnit(appId, userId, unitId);
    }

    /**
     * 加载可用模板
     *
     * @param templateGroupId
     */
    public void loadTemplates(String templateGroupId) {
        // Built from the local store only: each visible template of the group is paired with its B
        // list, looked up by group id and that template's id. No visible templates means an empty
        // list is shown, not an error.
        List<TemplateResult> listResult = new ArrayList<>();
        List<TemplateT> listTemplateT = dataStore.getVisibleTemplates(templateGroupId);
        for (int i = 0; i < listTemplateT.size(); i++) {
            TemplateResult templateResult = new TemplateResult();
            templateResult.setTemplateT(listTemplateT.get(i));
            templateResult.setTemplateBList(dataStore.getTemplateBLists(templateGroupId, listTemplateT.get(i).getId()));
            listResult.add(templateResult);
        }
        getView().showTemplates(listResult);
    }

    /**
     * 提交模板
     *
     * @param strInfo
     */
    public void submitTemplate(String strInfo) {
        // The whole string is encrypted and sent as the only field of a JSON object, e.g. {"data":
        // "<encrypted text>"}.
        LogUtils2.log(strInfo);
        String data = CryptoUtils.encrypt(strInfo);
        JSONObject object = new JSONObject();
        object.put("data", data);
        ApiClient.uploadData(object.toString(), new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                JSONObject object1 = JSON.parseObject(object.toString());
                LogUtils2.log(object1.toJSONString());
                String message = object1.getString("message");
                // The reply's boolean success field picks the view method; its message text is
                // passed on in both cases.
                if (object1.getBoolean("success")) {
                    getView().showSubmitSuccess(message);
                } else {
                    getView().showSubmitFailure(message);
                }
            }

            @Override
            public void onFailure(Object object) {
                getView().showSubmitFailure("提交失败");
            }
        });

    }

    /**
     * 获取服务器图片地址
     *
     * @param imagePath
     */
    public void loadImageUrl(String imagePath, final SettingImageView row) {
        LogUtils2.log(imagePath);
        try {
            // row is not used here, only captured so the result reaches the same picture row.
            ApiClient.uploadImage(new File(imagePath), new ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    LogUtils2.log(object.toString());
                    JSONObject object2 = JSON.parseObject(object.toString());
                    int codeFlag = object2.getInteger("code");
                    if (codeFlag == 0) {
                        String strMeta = CryptoUtils.decrypt(object2.getString("data"));
                        LogUtils2.log(strMeta);
                        // The decrypted payload is a JSON array; the loop overwrites url on every
                        // element, so only the last element's url is kept, e.g. two entries give
                        // the second one's url.
                        JSONArray list = JSON.parseArray(strMeta);
                        String url = "";
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject object3 = list.getJSONObject(i);
                                url = object3.getString("url");
                            }
                        }
                        // A null array, an empty array or an empty last url all end in
                        // showImageError for this row.
                        if (StringUtils.isEmpty(url)) {
                            getView().showImageError(row);
                        } else {
                            getView().showImageUrl(row, url);
                        }
                    } else {
                        getView().showImageError(row);
                    }
                }

                @Override
                public void onFailure(Object object) {
                    LogUtils2.log(object.toString());
                    getView().showImageError(row);
                }
            });
        } catch (Exception e) {
            // An exception thrown by the upload call lands here and is shown as a general error;
            // the row gets no showImageError.
            getView().showError("获取图片失败");
        }


    }

    /**
     * 比对
     *
     * @param imageA
     * @param imageB
     * @param tag
     */
    public void verifyFace(String imageA, String imageB, final String tag) {
        // The map always gets exactly two entries, one per side: a value starting with http (which
        // also covers https) goes under the Url key, anything else under the Image key; e.g. a web
        // address for A and other text for B gives UrlA and ImageB.
        Map<String, String> map = new HashMap<>();
        if (imageA.startsWith("http")) {
            map.put("UrlA", imageA);
        } else {
            map.put("ImageA", imageA);
        }
        if (imageB.startsWith("http")) {
            map.put("UrlB", imageB);
        } else {
            map.put("ImageB", imageB);
        }
        ApiClient.verifyFace(map, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // A null body, a missing response and a server error all end in
                // showVerifyFailure. Only a response without an error yields a score.
                try {
                    LogUtils2.log(object.toString());
                    // The callback's object must already be a VerifyData; any other type throws
                    // ClassCastException, which the catch below turns into a failure.
                    VerifyData data = (VerifyData) object;
                    if (data == null) {
                        getView().showVerifyFailure(tag, "人证比对失败");
                    } else {
                        if (data.response == null) {
                            getView().showVerifyFailure(tag, "人证比对失败");
                        } else if (data.response.error != null) {
                            getView().showVerifyFailure(tag, data.response.error.getMessage());
                        } else {
                            // The score is rounded to the nearest whole number and sent as text,
                            // e.g. 87.5 becomes "88" and 87.4 becomes "87".
                            double score = data.response.score;
                            getView().showVerifyScore(tag, Math.round(score) + "");
                        }
                    }
                } catch (Exception e) {
                    LogUtils2.log(e.getMessage());
                    getView().showVerifyFailure(tag, "人证比对失败");
                }
            }

            @Override
            public void onFailure(Object object) {
                LogUtils2.log(object.toString());
                getView().showVerifyFailure(tag, "人证比对失败");
            }
        });
    }

}
