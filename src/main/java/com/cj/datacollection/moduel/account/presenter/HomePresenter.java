/*
 * Builds the rows for the home list from one of two sources, and also loads a short news list and
 * a platform summary for the same view. The two sources are work orders fetched from the server
 * and template records read from the local repository. Work-order and summary responses arrive
 * encrypted, while news arrives as plain JSON. Work-order and record rows are both converted into
 * HomeData, and the view receives the raw list alongside them. Every method reads
 * AppSession.currentUser, so a user must be logged in before any of them is called.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.view2.HomeView;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.device.entity.WorkOrderData;
import com.cj.datacollection.moduel.home.entity.HomeData;
import com.cj.datacollection.moduel.home.entity.MaterialNewsEntity;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.main.entity.RecordItemData;
import com.cj.datacollection.moduel.main.entity.TemplateBList;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Created with new in the constructor, so each HomePresenter has its own repository object
     * rather than the shared getInstance one that LoginPresenter uses.
     */
    private RecordDataRepository repository;

    public HomePresenter(BaseAct act) {
        repository = new RecordDataRepository(act);
    }

    //工单列表
    public void loadWorkOrders() {
        lib.logging.core.AnalyticsLogger.log("yun");
        // The request is keyed by the current user's registration phone. The callbacks call
        // getView() when the response arrives.
        ApiClient.initDeviceWorkOrders(AppSession.currentUser.getRegTel(), new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().showListError("请求失败");
            }

            @SneakyThrows
            @Override
            public void onSuccess(Object result) {
                // Spaces are turned back into '+' before decrypting. Any exception from decrypting
                // or parsing is handled as a failed request.
                WorkOrderData data;
                try {
                    String json = CryptoUtils.decrypt((result.toString()).replaceAll(" ", "+"));

                    data = JSON.parseObject(json, WorkOrderData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(result);
                    return;
                }
                if (data.isSuccess()) {
                    // Device info is cached whenever attributes are present. Otherwise the stored
                    // device info and the session flag keep their earlier values.
                    if (data.getAttributes() != null) {
                        //运维人员设备管理设备信息缓存
                        boolean isDeviceManager = StringUtils.isEqual("yes", data.getAttributes().getIs_soe());
                        String deviceCode = data.getAttributes().getCurr_uid();
                        String org = data.getAttributes().getPlatform();
                        // isDeviceManager follows is_soe, so this call can switch the flag on or
                        // off. loadHomeData reads the flag to choose work orders over records.
                        repository.updateDeviceInfo(AppSession.currentUser.getId(), isDeviceManager, deviceCode, org);
                        AppSession.currentUser.getAppLoginInfo().setIsDeviceManager(isDeviceManager);
                    }
                    // Each result becomes one HomeData of type 2 with the same index order.
                    // loadRecords marks its rows with type 1.
                    List<WorkOrderData.ObjBean.ResultsBean> list = data.getObj().getResults();
                    if (list != null && list.size() > 0) {
                        List<HomeData> homeDataList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            WorkOrderData.ObjBean.ResultsBean resultsBean = list.get(i);
                            HomeData homeData = new HomeData();
                            homeData.setId(resultsBean.getId());
                            homeData.setTitle(resultsBean.getOrderNo());
                            homeData.setContext(resultsBean.getUserContent());
                            // The raw order date goes through DateUtils.formatDate. loadRecords
                            // formats its upload time with DateUtils.format instead.
                            homeData.setTime(DateUtils.formatDate(resultsBean.getOrderDate()));
                            homeData.setState(resultsBean.getOrderStatus());
                            homeData.setType(2);
                            homeDataList.add(homeData);
                        }

                        // The view gets the server beans and the converted rows together. Both
                        // lists have the same length and order, so a row's index also finds its
                        // bean.
                        getView().showHomeData(list, homeDataList);
                    } else {
                        getView().showListError("没有运维工单");
                    }
                } else {
                    // When the response itself reports failure, the server's msg text is shown as
                    // the list error.
                    getView().showListError(data.getMsg());
                }
            }
        });
    }

    //查询模板记录列表
    public void loadRecords() {
        // Only the formats returned for this user with arguments 0 and 20 are shown. A null or
        // empty result goes to the "no data" error below.
        List<DataFormat> dataFormatList = repository.getDataFormatsByUser(AppSession.currentUser.getId(), 0, 20);
        if (dataFormatList != null && dataFormatList.size() > 0) {
            List<RecordItemData> dataList = new ArrayList<>();
            for (int i = 0; i < dataFormatList.size(); i++) {
                DataFormat dataFormat = dataFormatList.get(i);
                //所有键值对（输入框）转map
                String json = JSON.toJSONString(dataFormat);
                Map map = (Map) JSON.parse(json);
                RecordItemData itemData = new RecordItemData();
                itemData.setUploadState(dataFormat.getUploadflag());
                itemData.setUploadTime(DateUtils.format(dataFormat.getUploadtime()));
                itemData.setIndustryName(dataFormat.getCaijiindustryname());
                itemData.setDataType(dataFormat.getCaijidatatypename());
                itemData.setUnitName(dataFormat.getCaijiunitname());
                itemData.setId(dataFormat.getId());
                itemData.setTemplateId(dataFormat.getCaijitemplatepk());
                itemData.setEquipId(dataFormat.getCaijiequippk());
                // These template rows decide which of the record's fields appear in its summary
                // text and under what label.
                List<TemplateBList> templateBList = repository.getTemplateBListsByPk(dataFormat.getCaijitemplatepk());
                String dataValue = "";
                Set set = map.entrySet();
                for (Object aSet : set) {
                    Map.Entry<String, Object> mapEntry = (Map.Entry<String, Object>) aSet;
                    for (TemplateBList tb : templateBList) {
                        // A field is listed only if its key equals the template's camel name, the
                        // template marks it with isList "1", and its value is neither null nor an
                        // empty string. For example, key "flow" with value 12 and a template row
                        // (fieldNameCamel "flow", showName "Flow", isList "1") appends
                        // "Flow:12\n".
                        if (mapEntry.getKey().equals(tb.getFieldNameCamel()) && tb.getIsList().equals("1") &&
                                mapEntry.getValue() != null && !mapEntry.getValue().equals("")) {
                            dataValue += tb.getShowName() + ":" + mapEntry.getValue() + "\n";

                        }
                    }
                }
                itemData.setData(dataValue);
                dataList.add(itemData);
            }
            if (dataList.size() > 0) {
                List<HomeData> homeDataList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    RecordItemData itemData = dataList.get(i);
                    HomeData homeData = new HomeData();
                    homeData.setId(String.valueOf(itemData.getId()));
                    // Title is industry name plus "-" and data type. For example, "Water" and
                    // "Flow" give "Water-Flow"; an empty data type gives "Water " with a trailing
                    // space.
                    homeData.setTitle(itemData.getIndustryName()
                            + (StringUtils.isEmpty(itemData.getDataType()) ? " " : ("-" + itemData.getDataType())));
                    // Line breaks are stripped so the row text is one line. For example,
                    // "Flow:12\nTemp:5\n" becomes "Flow:12Temp:5".
                    homeData.setContext(itemData.getData().replace("\n", ""));
                    homeData.setTime(itemData.getUploadTime());
                    // The upload flag is passed as its string form and becomes the row state.
                    homeData.setState(String.valueOf(itemData.getUploadState()));
                    homeData.setType(1);
                    homeDataList.add(homeData);
                }
                // As with work orders, the raw formats and the rows are handed over in matching
                // order.
                getView().showDataFormats(dataFormatList, homeDataList);
            } else {
                getView().showListError("没有相应模板");
            }
        } else {
            getView().showListError("没有数据");
        }
    }


    //发现页面资料信息
    public void loadMaterialNews() {
        // Same request that MaterialNewsPresenter makes with pageIndex and pageSize, here fixed at
        // 0 and 3.
        ApiClient.getPublicNews(0, 3, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().showNewsError();
            }

            @Override
            public void onSuccess(Object result) {
                MaterialNewsEntity materialNewsEntity = JSON.parseObject(result.toString(), MaterialNewsEntity.class);
                // An error is shown when the response reports failure, has no data, or has an item
                // count of zero or less. Only after these checks are items read.
                if (!materialNewsEntity.getSuccess() || materialNewsEntity.getData() == null || materialNewsEntity.getData().getItemCount() <= 0) {
                    getView().showNewsError();
                    return;
                }
                List<MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean> list = new ArrayList<>();
                // All news items of all entries are flattened into one list in order. For example,
                // entries holding 2 and 1 news items give a list of 3.
                for (MaterialNewsEntity.DataBean.ItemsBean itemsBean : materialNewsEntity.getData().getItems()) {
                    for (MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean newsItemBean : itemsBean.getContent().getNewsItem()) {
                        list.add(newsItemBean);
                    }
                }
                getView().showNews(list);
            }
        });
    }

    //当前平台简介接口
    public void loadAppInfo() {
        ApiClient.getNotice(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().onSummaryFailed();
            }

            @Override
            public void onSuccess(Object result) {
                try {
                    // Unlike the other responses, the decrypted summary text goes to the view
                    // unparsed, as a raw string.
                    String json = CryptoUtils.decrypt(result.toString().replaceAll(" ", "+"));
                    getView().showSummary(json);

                } catch (Exception e) {
                    e.printStackTrace();
                    getView().onSummaryFailed();
                }
            }
        });
    }

    /**
     * Reads the device-manager flag on each call, so currentUser and its login info must both be
     * non-null.
     */
    public void loadHomeData() {
        // The flag can be switched on or off by loadWorkOrders, and the next call then follows
        // it.
        if (AppSession.currentUser.getAppLoginInfo().getIsDeviceManager()) {
            loadWorkOrders();
        } else {
            loadRecords();
        }
    }
}
