/*
 * Loads cloud rules in two steps. loadOperator looks up the operator for the current user's phone,
 * and only a non-empty operator id leads to loadCloudRules. A non-empty rule list goes to
 * showRules. A null body, an empty result or a request failure all end in showRuleError. Unlike
 * the other presenters here, responses are parsed as plain JSON without decryption.
 */
package com.cj.datacollection.moduel.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.device.entity.OperatorInfo;
import com.cj.datacollection.moduel.device.entity.RuleData;
import com.cj.datacollection.moduel.view.RuleView;
import com.cj.datacollection.utils.LogUtils2;

import java.util.List;

public class OperatorRulePresenter extends BasePresenter<RuleView>{
    public OperatorRulePresenter(BaseFrag context) {
        super(context);
    }

    /**
     * A null body, a null list or an empty list all show the same no-rules message.
     */
    public void loadCloudRules(String operatorId) {
        ApiClient.getTempCloudRules(operatorId, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if(data == null){
                    getView().showRuleError("没有云规则");
                    return;
                }
                List<RuleData> rules = JSON.parseArray(data.toString(), RuleData.class);
                if(rules != null && rules.size() > 0) {
                    getView().showRules(rules);
                }else {
                    getView().showRuleError("没有云规则");
                }
            }

            @Override
            public void onFailure(Object data) {
                getView().showRuleError("没有云规则");
            }
        });
    }

    /**
     * AppSession.currentUser is dereferenced directly, so it must be set before this is called.
     */
    public void loadOperator(){
        ApiClient.getOperatorInfo(AppSession.currentUser.getRegTel(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                LogUtils2.log(String.valueOf(data));
                if(data == null){
                    getView().showRuleError("没有权限");
                    return;
                }
                OperatorInfo info = JSON.parseObject(data.toString(), OperatorInfo.class);
                // The util-library StringUtils.isEmpty counts both null and the empty string as
                // empty, so either sends the view to the no-permission error.
                if(info == null || StringUtils.isEmpty(info.getOperatorId())){
                    getView().showRuleError("没有权限");
                }else {
                    loadCloudRules(info.getOperatorId());
                }
            }

            @Override
            public void onFailure(Object data) {
                getView().showRuleError("获取操作员失败");
            }
        });
    }
}
