/*
 * Presenter that feeds a SelectionView from ApiClient requests for units, departments and industry
 * types, and submits a user's unit. Every public method shows loading, sends one request and, in
 * its callback, parses the JSON reply with fastjson, reads the integer code and treats 0 as
 * success. Each branch hides loading before it calls the view with parsed data or a message. The
 * data field is read as a JSON array for the list loads and as an object for the user refresh.
 * submitUnit chains into completeUserInfo, which is the only method that writes to the repository.
 */
package com.cj.datacollection.moduel.data.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.template.view.SelectionView;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppDepart;
import com.cj.datacollection.moduel.entity.AppIndustryType;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.entity.UserResult;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class UnitPresenter extends BasePresenter<SelectionView> {
    /**
     * Repository taken from the activity at construction; completeUserInfo is the only method here
     * that uses it, to store the refreshed user.
     */
    RecordDataRepository userRepository;

    public UnitPresenter(BaseAct act){
        userRepository=RecordDataRepository.getInstance(act);
    }


    /**
     * The two arguments reach ApiClient.getUnitInfo in the other order, searchKey first and filter
     * second.
     */
    public void searchUnits(String filter,String searchKey){
        getView().showLoading();
        ApiClient.getUnitInfo(searchKey, filter, new ResultCallback() {
            @Override
            public void onFailure(Object reason) {
                getView().hideLoading();
                getView().showError("请求失败");
            }

            @Override
            public void onSuccess(Object obj) {
                JSONObject jsonObject= JSON.parseObject(obj.toString());
                // The code is unboxed to int, so the reply must carry a numeric code field for
                // either branch to run.
                int code=jsonObject.getInteger("code");
                if(code==0){
                    String dataStr=jsonObject.getJSONArray("data").toJSONString();
                    List<AppUnit>list= JSON.parseArray(dataStr,AppUnit.class);
                    // unitNames runs parallel to list: entry i is the companyname of unit i, so
                    // for units A and B the view gets the names of A and B in that order and can
                    // map a chosen name back to its AppUnit by index.
                    List<String>unitNames=new ArrayList<>();
                    for (int i=0;i<list.size();i++){
                        unitNames.add(list.get(i).getCompanyname());
                    }
                    getView().hideLoading();
                    getView().showUnitsForIndustry(unitNames,list);
                }
                else{
                    // Any non-zero code is shown as "no matching unit" through showMessage, not as
                    // an error.
                    getView().hideLoading();
                    getView().showMessage("没有单位信息，请点击右上角 + 创建");
                }
            }
        });
    }

    /**
     * Both a failed request and a non-zero code go to showSearchUnavailable rather than showError;
     * a non-zero code passes along the server's message.
     */
    public void loadUnits(){
        getView().showLoading();
        ApiClient.getAllUnits(new ResultCallback() {
            @Override
            public void onFailure(Object reason) {
                getView().hideLoading();
                getView().showSearchUnavailable("请求失败");
            }

            @Override
            public void onSuccess(Object obj) {
                JSONObject jsonObject= JSON.parseObject(obj.toString());
                // Read before the code check because only the failure branch shows it.
                String message=jsonObject.getString("message");
                int code=jsonObject.getInteger("code");
                if(code==0){
                    String dataStr=jsonObject.getJSONArray("data").toJSONString();
                    List<AppUnit>list= JSON.parseArray(dataStr,AppUnit.class);
                    getView().hideLoading();
                    getView().showUnits(list);
                }
                else{
                    getView().hideLoading();
                    getView().showSearchUnavailable(message);
                }
            }
        });
    }

    /**
     * Sorts departments into three lists by orgType and hands all three to showDeparts in one
     * call.
     */
    public void loadDepartments(){
        getView().showLoading();
        ApiClient.getDepartments(new ResultCallback() {
            @Override
            public void onFailure(Object reason) {
                getView().hideLoading();
                getView().showError("请求失败");
            }

            @Override
            public void onSuccess(Object obj) {
                JSONObject jsonObj= JSON.parseObject(obj.toString());
                String message=jsonObj.getString("message");
                int code=jsonObj.getInteger("code");
                if(code==0){
                    String dataStr=jsonObj.getJSONArray("data").toJSONString();
                    LogUtils2.log(dataStr);
                    List<AppDepart>list= JSON.parseArray(dataStr,AppDepart.class);
                    List<AppDepart>levels1=new ArrayList<>();
                    List<AppDepart>levels2=new ArrayList<>();
                    List<AppDepart>levels3=new ArrayList<>();
                   // departments are grouped by their org type
                   for (int i=0;i<list.size();i++){
                       AppDepart one=list.get(i);
                       String orgType=one.getOrgType();
                       // A switch on a String throws NullPointerException when orgType is null.
                       // Values other than "3", "4" and "5" match no case, so those departments
                       // are dropped: for orgTypes "3", "5" and "7", levels1 and levels3 get one
                       // entry each and the "7" department is lost.
                       switch (orgType){
                           case "3":
                               levels1.add(one);
                               break;
                           case "4":
                               levels2.add(one);
                               break;
                           case "5":
                               levels3.add(one);
                               break;
                       }
                   }
                    getView().hideLoading();
                   getView().showDeparts(levels1,levels2,levels3);
                }
                else{
                    getView().hideLoading();
                    getView().showError(message);
                }
            }
        });
    }

    /**
     * Like searchUnits it builds a parallel list of names, here the typename of each
     * AppIndustryType, but showIndustryTypes takes the entity list first and the names second.
     */
    public void loadIndustryTypes(){
        getView().showLoading();
        ApiClient.getAllInfoTypes(new ResultCallback() {
            @Override
            public void onFailure(Object reason) {
                getView().hideLoading();
                getView().showError("请求失败");
            }

            @Override
            public void onSuccess(Object obj) {
                JSONObject jsonObj= JSON.parseObject(obj.toString());
                String message=jsonObj.getString("message");
                int code=jsonObj.getInteger("code");
                if(code==0){
                    LogUtils2.log(obj.toString()+"??");
                    String dataStr=jsonObj.getJSONArray("data").toJSONString();
                    List<AppIndustryType>list= JSON.parseArray(dataStr,AppIndustryType.class);
                    List<String>industryTypes=new ArrayList<>();
                    for (int i=0;i<list.size();i++){
                        industryTypes.add(list.get(i).getTypename());
                    }
                    getView().hideLoading();
                    getView().showIndustryTypes(list,industryTypes);
                }
                else{
                    getView().hideLoading();
                    getView().showError(message);
                }
            }
        });
    }
    /**
     * Requires AppSession.currentUser to be set, because the user is refetched by getRegTel().
     */
    public void completeUserInfo(){
        getView().showLoading();
        // Every failure path, whether a transport error, a non-zero code or missing data, shows
        // the same message.
        ApiClient.updateUserInfo(AppSession.currentUser.getRegTel(), new ResultCallback() {
            @Override
            public void onFailure(Object reason) {
                getView().hideLoading();
                getView().showError("完善信息成功，更新数据失败");
            }

            @Override
            public void onSuccess(Object obj) {
                JSONObject jsonObject=JSON.parseObject(obj.toString());
                int code=jsonObject.getInteger("code");
                if(code==0){
                    String message=jsonObject.getString("message");
                    // A null data object, checked next, is treated the same as a failed refresh.
                    JSONObject data=jsonObject.getJSONObject("data");
                    if(data!=null){
                        String jsonUser=data.toString();
                        UserResult user=JSON.parseObject(jsonUser,UserResult.class);
                        // Saving comes before hideLoading and before showSelectedIndustry, which
                        // receives the server's message read above.
                        userRepository.saveUserResult(user);
                        getView().hideLoading();
                        getView().showSelectedIndustry(message);
                    }
                    else{
                        getView().hideLoading();
                        getView().showError("完善信息成功，更新数据失败");
                    }
                }
                else{
                    getView().hideLoading();
                    getView().showError("完善信息成功，更新数据失败");
                }
            }
        });
    }

    /**
     * This is a two-step flow. On success it hides loading and starts completeUserInfo, which
     * shows loading again, and the view hears showSelectedIndustry only after both calls succeed.
     */
    public void submitUnit(AppUserUnit newUnit){
        getView().showLoading();
        ApiClient.completeUserUnit(newUnit, new ResultCallback() {
            @Override
            public void onFailure(Object reason) {
                getView().hideLoading();
                getView().showError("请求异常");
            }

            @Override
            public void onSuccess(Object obj) {
                JSONObject jsonObj=JSON.parseObject(obj.toString());
                LogUtils2.log(jsonObj.toJSONString());
                String message=jsonObj.getString("message");
                int code=jsonObj.getInteger("code");
                if(code==0){
                    getView().hideLoading();
                    completeUserInfo();
                }
                else{
                    // A non-zero code stops the flow here: the server's message is shown and
                    // completeUserInfo is not started.
                    getView().hideLoading();
                    getView().showError(message);
                }
            }
        });

    }
}
