/*
 * Stores a chosen platform and its first child under the "serverData" preference group, then
 * points the shared config and the static ApiClient URL fields at the child's app and web base
 * addresses. Because every URL is rebuilt here from those bases, this must run before any request
 * reads them. The session code written to preferences and to AppSession is the same value.
 */
package com.cj.datacollection.utils;

import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.api.AppConfig;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.entity.PlatFormVO;

public class ServerDataWriter {
    public static void writeServerData(PlatFormVO entry) {
        //向SharedPreference写入数据
        SpUtils.putString("serverData", "ParentId", entry.getId());
        SpUtils.putString("serverData", "ParentName", entry.getName());
        SpUtils.putString("serverData", "ParentCode", entry.getCode());
        // Requires at least one child; only the first child is read, and its values fill both the
        // stored keys and the base URLs.
        PlatFormVO vo = entry.getChildren().get(0);
        SpUtils.putString("serverData", "Name", vo.getName());
        SpUtils.putString("serverData", "AppUrl", vo.getAppUrl());
        SpUtils.putString("serverData", "WebUrl", vo.getWebUrl());
        SpUtils.putString("serverData", "Code", vo.getCode());
        SpUtils.putString("serverData", "Id", vo.getId());
        String code;
        // Without an app code the current AppSession.scjCode is kept, so the stored code and the
        // session code (set below) always match.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(vo.getAppCode())) {
            code = AppSession.scjCode;
        } else {
            code = vo.getAppCode();
        }
        SpUtils.putString("serverData", "ScjCode", code);

        //初始化Api Url
        String appUrl = vo.getAppUrl();
        String webUrl = vo.getWebUrl();
        if (appUrl.lastIndexOf("/") != appUrl.length() - 1) {
            appUrl = appUrl + "/";
        }
        if (webUrl.lastIndexOf("/") != webUrl.length() - 1) {
            webUrl = webUrl + "/";
        }
        AppConfig.currentPlatform = entry;
        AppSession.scjCode = code;
        AppConfig.stagingPath = appUrl;
        AppConfig.uploadPath = webUrl;
        // The %s placeholders are left unfilled here; unitUrl and udiskTempInfoUrl each take two
        // values, the others one.
        ApiClient.Urls.sendMsgUrl = AppConfig.stagingPath + "app/open/sendMsg/%s";
        ApiClient.Urls.getTokenUrl = AppConfig.stagingPath + "app/open/phoneMsgCode/getToken";
        ApiClient.Urls.tokenUrl = AppConfig.stagingPath + "app/open/token";
        ApiClient.Urls.userInfoByPhoneUrl = AppConfig.stagingPath + "app/open/getUserInfoByPhone";
        ApiClient.Urls.saveUserUrl = AppConfig.stagingPath + "app/open/saveUser";
        ApiClient.Urls.checkUserRoleUrl = AppConfig.stagingPath + "app/open/checkUserRole/%s";
        ApiClient.Urls.allInfoTypeUrl = AppConfig.stagingPath + "app/token/getAllInfoType";
        ApiClient.Urls.allUnitUrl = AppConfig.stagingPath + "app/token/getAllUnit";
        ApiClient.Urls.departUrl = AppConfig.stagingPath + "app/token/getDepart";
        ApiClient.Urls.departByCodeUrl = AppConfig.stagingPath + "app/token/getDepartByCode/%s";
        ApiClient.Urls.infoTypeUrl = AppConfig.stagingPath + "app/token/getInfoType/%s";
        ApiClient.Urls.unitUrl = AppConfig.stagingPath + "app/token/getUnit/%s/%s";
        ApiClient.Urls.versionUrl = AppConfig.stagingPath + "app/open/getVersion";
        ApiClient.Urls.relationUserUnitUrl = AppConfig.stagingPath + "app/open/relationUserUnit";
        ApiClient.Urls.saveUnitUrl = AppConfig.stagingPath + "app/token/saveUnit";
        ApiClient.Urls.delAppUserUrl = AppConfig.stagingPath + "app/open/delAppUser/%s";
        ApiClient.Urls.insertUrl = AppConfig.stagingPath + "app/token/insert";
        // udisk endpoints also use the app base; downloadSoftwareUrl below switches to the web
        // base.
        ApiClient.Urls.udiskInfoTypesUrl = AppConfig.stagingPath + "udisk/getInfoTypes/%s";
        ApiClient.Urls.udiskTempInfoUrl = AppConfig.stagingPath + "udisk/findTempInfo/%s/%s";
        ApiClient.Urls.uploadImageUrl = AppConfig.stagingPath + "udisk/uploadImage";
        ApiClient.Urls.downloadSoftwareUrl = AppConfig.uploadPath + "udisk/downloadSoftware/%s";

        ApiClient.Urls.noticeUrl = AppConfig.uploadPath + "http/config.do?getNotice&eqpType=scj";
        // These four addresses are fixed and do not change with the selected platform.
        ApiClient.Urls.webCodeUrl = "http://wx.service.example/api/equip/app/operator/getWebCode/%s";
        ApiClient.Urls.checkUrl = "http://wx.service.example/check";
        ApiClient.Urls.freePublishRecordsUrl = "http://wx.service.example/outer/findFreePublishRecords";
        ApiClient.Urls.materialNewsUrl = "http://wx.service.example/outer/getMaterialNewsInfo";

        //设备巡检
        ApiClient.Urls.initEquipListUrl = AppConfig.uploadPath + "wo.do?initEquipList";
        ApiClient.Urls.equipPageUrl = AppConfig.uploadPath + "wo.do?getEquipPage";
        ApiClient.Urls.allByWorkorderUrl = AppConfig.uploadPath + "wo.do?getAllByWorkorder";
        ApiClient.Urls.freebackPageUrl = AppConfig.uploadPath + "wo.do?initFreebackPage&orderId=%s&curr_uid=%s";
        ApiClient.Urls.upWorkorderUrl = AppConfig.uploadPath + "wo.do?upWorkorder";
        //故障维修
        ApiClient.Urls.fixWorkorderUrl = AppConfig.uploadPath + "wo.do?fixWorkorder";
        ApiClient.Urls.initWorkorderPageUrl = AppConfig.uploadPath + "wo.do?initWorkorderPage&tel=%s&equipmentCode=%s&repair=1";
    }
}
