/*
 * Builds and sends HTTP requests for the app's server endpoints. Each public endpoint method
 * gathers its parameters, adds auth headers or signed and encrypted payloads where needed, and
 * passes the result to one of a few transport helpers (postBody, getWithParams, getWithToken,
 * postForm, postWithToken, postSigned, postPlain, postWithHeaderToken). Each helper builds an
 * OkHttp Request through RequestBuilder and hands it to OkHttpManager wrapped in a CallbackHolder
 * with the caller's ResultCallback. Several methods read session state from AppSession (appToken,
 * currentRegTel, currentUser, appType, type, version), so that state must be filled before they
 * are called. Endpoint strings live in the nested Urls class; verifyFace alone goes through
 * Retrofit instead of OkHttpManager.
 */
package com.cj.datacollection.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.cj.datacollection.http.OkHttpManager;
import com.cj.datacollection.http.RetrofitClient;
import com.cj.datacollection.callback.CallbackHolder;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.entity.PlatFormVO;
import com.cj.datacollection.moduel.main.entity.VerifyData;
import com.cj.datacollection.moduel.sos.entity.GisInfoBean;
import com.cj.datacollection.moduel.sos.entity.UserInfo;
import com.cj.datacollection.okhttp.request.RequestBuilder;
import com.cj.datacollection.okhttp.request.RequestParams;
import com.cj.datacollection.utils.CipherUtils;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.JsonUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.ServerDataWriter;
import com.cj.datacollection.utils.SignUtils;
import com.cj.datacollection.utils.SpUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static. The class keeps no state of its own; it reads AppSession values and
 * AppConfig paths at the moment each request is built.
 */
public class ApiClient {

    /**
     * post请求   参数放在body中  application/json
     *
     * @param url           地址
     * @param content       body
     */
    public static void postBody(String url, String content, ResultCallback resultCallback, Class<?> clazz) {
        // The content string goes out unchanged as the request body. CallbackHolder pairs the
        // caller's callback with clazz, and every endpoint method in this class passes null for
        // clazz.
        LogUtils2.log(url);
        Request request = RequestBuilder.buildJsonPost(url, content);
        OkHttpManager.executeAsync(request, new CallbackHolder(resultCallback, clazz));
    }

    /**
     * Some callers pass null for params (getDataTypes, getVerifyCode, getPlatforms and others), so
     * RequestBuilder.buildGet must accept null. This GET helper sends through
     * OkHttpManager.execute, while the POST helpers use executeAsync.
     */
    public static void getWithParams(String url, RequestParams params, ResultCallback resultCallback, Class<?> clazz) {
        LogUtils2.log(url);
        Request request = RequestBuilder.buildGet(url, params);
        OkHttpManager.execute(request, new CallbackHolder(resultCallback, clazz));
    }


    public static void getWithToken(String url, RequestParams params, ResultCallback resultCallback, Class<?> clazz) {
        // AppSession.appToken is read here on every call rather than cached. A call made before
        // the token is set sends whatever value the session holds at that moment.
        LogUtils2.log(url);
        RequestParams headers = new RequestParams();
        headers.put("CJ-APP-Token", AppSession.appToken);
        Request request = RequestBuilder.buildGetWithHeaders(url, params, headers);
        OkHttpManager.execute(request, new CallbackHolder(resultCallback, clazz));
    }


    /**
     * post表单请求
     */
    public static void postForm(String url, RequestParams params, ResultCallback resultCallback,
                                 Class<?> clazz) {
        // Form posts carry every signed SOS call and the CryptoUtils-encrypted operator and rule
        // lookups. None of these adds a header; any authentication travels inside the form fields.
        LogUtils2.log(url);
        Request request = RequestBuilder.buildForm(url, params);
        OkHttpManager.executeAsync(request, new CallbackHolder(resultCallback, clazz));
    }


    /**
     * post with token
     */
    public static void postWithToken(String url, RequestParams params, ResultCallback resultCallback, Class<?> clazz) {
        // Sends the same CJ-APP-Token header as getWithToken, but the params go in a POST body
        // instead of the query string.
        LogUtils2.log(url);
        RequestParams headers = new RequestParams();
        headers.put("CJ-APP-Token", AppSession.appToken);
        Request request = RequestBuilder.buildPostWithHeaders(url, params, headers);
        OkHttpManager.executeAsync(request, new CallbackHolder(resultCallback, clazz));
    }


    /**
     * post with token and signature
     */
    public static void postSigned(String url, RequestParams params, ResultCallback resultCallback, Class<?> clazz) {
        // The header token is CryptoUtils.encrypt(userId + "|" + timestamp). For user "u1" at time
        // T the plaintext is "u1|T". AppSession.currentRegTel must be set first, or the plaintext
        // starts with "null|".
        String userId = AppSession.currentRegTel;
        LogUtils2.log("phoneNum" + userId);
        long timestamp = DateUtils.now();
        String token = "";
        // If encryption throws, the stack trace is printed and token stays "", so the request is
        // still sent, with an empty token header.
        try {
            token = CryptoUtils.encrypt(userId + "|" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams headers = new RequestParams();
        headers.put("token", token);
        Request request = RequestBuilder.buildPostWithHeaders(url, params, headers);
        OkHttpManager.executeAsync(request, new CallbackHolder(resultCallback, clazz));
    }

    /**
     * 用户相关api
     */
    public static void getUserInfo(String openid, String phone, ResultCallback resultCallback) {
        // This is the sign-then-encrypt pattern shared by all the SOS calls. The JSON text is
        // signed together with the timestamp and also encrypted, and the same timestamp is then
        // sent as a field. The timestamp and the JSON text therefore have to be captured once and
        // reused, as here.
        LogUtils2.log("获取用户信息");
        JSONObject userInfo = new JSONObject();
        userInfo.put("phoneNum", phone);
        userInfo.put("openid", openid);
        long timestamp = DateUtils.now();
        String token = SignUtils.sign(timestamp, userInfo.toString());
        String data = CipherUtils.encrypt(userInfo.toString());
        RequestParams params = new RequestParams();
        params.put("timestamp", String.valueOf(timestamp));
        // The "from" value is the same constant in every SOS request in this class.
        params.put("from", "00000001");
        params.put("token", token);
        params.put("data", data);
        postForm("https://mobile.vendor.example/open/api/sos/v1/userinfo/get", params, resultCallback, null);
    }

    /**
     * 云 临时数据同步
     */
    @SneakyThrows
    public static void getTempCloudRules(String operatorId, ResultCallback resultCallback) {
        // With @SneakyThrows, a checked exception from CryptoUtils.encrypt reaches the caller
        // without a throws clause, and no request is sent.
        LogUtils2.log("获取临时云规则");
        String encrypt = CryptoUtils.encrypt(operatorId);
        RequestParams params = new RequestParams();
        params.put("data", encrypt);
        postForm("http://wechat.vendor.example/cjx/equip/sync/getRuleTempByOperatorId", params, resultCallback, null);
    }

    /**
     * 根据行业代码获取大类
     */
    public static void getDataTypes(String scjCode, ResultCallback resultCallback) {
        LogUtils2.log("获取数据类型");
        // scjCode fills the single %s of udiskInfoTypesUrl. For example, "X" gives stagingPath +
        // "udisk/getInfoTypes/X".
        String url = String.format(Urls.udiskInfoTypesUrl, scjCode);
        getWithParams(url, null, resultCallback, null);
    }

    /**
     * 根据手机号更新用户信息
     */
    public static void updateUserInfo(String phone, ResultCallback resultCallback) {
        LogUtils2.log("手机号  更新用户信息");
        // Plain GET with no token header. The app type comes from AppSession.appType, not from a
        // parameter.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("appType", AppSession.appType);

        getWithParams(Urls.userInfoByPhoneUrl, params, resultCallback, null);
    }

    /**
     * 获取反馈记录
     */
    public static void getFeedbackRecords(String orderId, ResultCallback resultCallback) {
        LogUtils2.log("获取反馈记录");
        // Goes through postSigned, so it depends on AppSession.currentRegTel for the header token.
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        postSigned(Urls.allByWorkorderUrl, params, resultCallback, null);
    }

    /**
     * 初始化设备工单列表
     */
    public static void initDeviceWorkOrders(String phone, ResultCallback resultCallback) {
        LogUtils2.log("初始化设备工单列表");
        // The phone goes in as "mobilePhone", while the header token from postSigned is built from
        // AppSession.currentRegTel, not from this argument.
        RequestParams params = new RequestParams();
        params.put("mobilePhone", phone);
        postSigned(Urls.initEquipListUrl, params, resultCallback, null);
    }

    /**
     * 上传数据
     */
    public static void uploadData(String content, ResultCallback resultCallback) {
        // The whole payload is logged before sending. It is placed unmodified in the "data" field
        // and authenticated only by the CJ-APP-Token header.
        LogUtils2.log("上传数据" + content);
        RequestParams params = new RequestParams();
        params.put("data", content);
        postWithToken(Urls.insertUrl, params, resultCallback, null);
    }


    public static void submitTempWorkOrder(String id, ResultCallback resultCallback) {
        LogUtils2.log("提交暂存工单");
        // Sends only the record id; the signed header from postSigned carries the user identity.
        RequestParams params = new RequestParams();
        params.put("id", id);
        postSigned(Urls.upWorkorderUrl, params, resultCallback, null);

    }

    public static void postPlain(String url, RequestParams params, ResultCallback resultCallback, Class<?> clazz) {
        // Unlike the other helpers, this one neither logs nor adds headers. It is the only path
        // here that carries a File parameter (from uploadImage).
        Request request = RequestBuilder.buildPost(url, params);
        OkHttpManager.executeAsync(request, new CallbackHolder(resultCallback, clazz));
    }

    public static void postWithHeaderToken(String url, String content, ResultCallback resultCallback, Class<?> clazz) {
        // Combines a JSON body with the CJ-APP-Token header. It is used for objects already
        // serialized by fastjson, such as AppUserUnit and AppUnit.
        LogUtils2.log(url);
        RequestParams headers = new RequestParams();
        headers.put("CJ-APP-Token", AppSession.appToken);
        Request request = RequestBuilder.buildJsonPostWithHeaders(url, content, headers);
        OkHttpManager.executeAsync(request, new CallbackHolder(resultCallback, clazz));
    }

    public static void getPlatforms(ResultCallback resultCallback) {
        // The host is a fixed literal, not built from AppConfig, so it does not follow changes to
        // stagingPath or uploadPath.
        String url = "http://wechat.vendor.example/outer/findPlatForms";
        getWithParams(url, null, resultCallback, null);
    }

    /**
     * app相关api
     */

    public static void registerOrUpdateUser(AppUser appUser, ResultCallback resultCallback) {
        // The user object is serialized with fastjson, logged, and posted through postBody with no
        // token header.
        LogUtils2.log("注册或修改用户");
        String content = JSON.toJSONString(appUser);
        LogUtils2.log(content);
        postBody(Urls.saveUserUrl, content, resultCallback, null);
    }

    public static void getEquipmentCode(String openid, ResultCallback resultCallback) {
        // The openid is sent as the "data" query parameter without encryption, unlike
        // getOperatorInfo, which encrypts it first.
        LogUtils2.log("获取设备编码");
        RequestParams params = new RequestParams();
        params.put("data", openid);
        getWithParams(Urls.checkUrl, params, resultCallback, null);
    }


    public static void getVerifyCode(String phone, ResultCallback resultCallback) {
        LogUtils2.log("获取验证码");
        // The phone fills the %s path segment of sendMsgUrl and is not sent as a query parameter.
        String url = String.format(Urls.sendMsgUrl, phone);
        getWithParams(url, null, resultCallback, null);
    }

    public static void getDataTypesByIndustry(String industryCode, ResultCallback resultCallback) {
        // industryCode is sent twice: as the %s path segment of infoTypeUrl and again as a query
        // parameter.
        LogUtils2.log("获取数据类型");
        RequestParams params = new RequestParams();
        params.put("industryCode", industryCode);
        String url = String.format(Urls.infoTypeUrl, industryCode);
        getWithToken(url, params, resultCallback, null);
    }

    public static void verifyCodeGetToken(String phone, String code, ResultCallback resultCallback) {
        LogUtils2.log("验证验证码获取token");
        // Form POST with no auth header, through postForm.
        RequestParams params = new RequestParams();
        params.put("phoneNum", phone);
        params.put("msgCode", code);
        postForm(Urls.getTokenUrl, params, resultCallback, null);
    }


    public static void checkPlatformPermission(String uid, ResultCallback resultCallback) {
        LogUtils2.log("判断是否有平台管理权限");
        // uid fills the path of webCodeUrl, whose host is fixed rather than taken from AppConfig.
        String url = String.format(Urls.webCodeUrl, uid);
        getWithParams(url, null, resultCallback, null);
    }

    /**
     * 手机号 密码 登录
     */
    public static void loginByPassword(String phone, String password, ResultCallback resultCallback) {
        LogUtils2.log("手机号 密码 登录  获取Token");
        // Phone and password travel as query parameters, because this goes through getWithParams
        // rather than a POST helper.
        RequestParams params = new RequestParams();
        params.put("phoneNum", phone);
        params.put("userPassword", password);
        getWithParams(Urls.tokenUrl, params, resultCallback, null);
    }

    public static void completeWorkOrder(String id, String orderStatus, ResultCallback resultCallback) {
        LogUtils2.log("确认工单 完结工单");
        // The chain dereferences AppSession.currentUser and its getAppLoginInfo(), so both must be
        // non-null. The device manager id becomes curr_uid.
        String deviceMangerID = AppSession.currentUser.getAppLoginInfo().getDeviceManagerId();
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("orderStatus", orderStatus);
        params.put("curr_uid", deviceMangerID);
        postSigned(Urls.fixWorkorderUrl, params, resultCallback, null);
    }

    public static void getUnitInfo(String industryCode, String unitCode, ResultCallback resultCallback) {
        LogUtils2.log("获取单位信息");
        // The two %s slots take industryCode then unitCode in that order. For example, "A" and "B"
        // give stagingPath + "app/getUnit/A/B".
        String unitUrl = String.format(Urls.unitUrl, industryCode, unitCode);
        getWithToken(unitUrl, null, resultCallback, null);
    }


    public static void getVersionInfo(ResultCallback resultCallback) {
        LogUtils2.log("获取版本信息");
        RequestParams params = new RequestParams();
        // Both values come from AppSession, not from arguments, so the session must hold them
        // before this call.
        params.put("type", AppSession.type);
        params.put("version", AppSession.version);
        getWithParams(Urls.versionUrl, params, resultCallback, null);
    }

    public static void getAllUnits(ResultCallback resultCallback) {
        LogUtils2.log("获取所有单位信息");
        // Token-header GET with no parameters.
        getWithToken(Urls.allUnitUrl, null, resultCallback, null);
    }

    public static void getAllInfoTypes(ResultCallback resultCallback) {
        LogUtils2.log("获取所有行业数据类型");
        // Token-header GET with no parameters, like getAllUnits.
        getWithToken(Urls.allInfoTypeUrl, null, resultCallback, null);
    }


    public static void getNotice(ResultCallback resultCallback) {
        LogUtils2.log("获取公告");


        // When AppConfig.uploadPath is empty, a platform record is first rebuilt from the values
        // stored under "serverData" and handed to ServerDataWriter; the notice request below is
        // sent either way.
        if (StringUtils.isEmpty(AppConfig.uploadPath)) {
            PlatFormVO platFormVO = new PlatFormVO();
            platFormVO.setCode(SpUtils.getString("serverData", "ParentCode"));
            platFormVO.setId(SpUtils.getString("serverData", "ParentId"));
            platFormVO.setName(SpUtils.getString("serverData", "ParentName"));

            // The rebuilt parent always gets exactly one child, taken from the non-"Parent" keys.
            List<PlatFormVO> vos = new ArrayList<>();
            PlatFormVO platFormVO1 = new PlatFormVO();
            platFormVO1.setName(SpUtils.getString("serverData", "Name"));
            platFormVO1.setId(SpUtils.getString("serverData", "Id"));
            platFormVO1.setAppUrl(SpUtils.getString("serverData", "AppUrl"));
            platFormVO1.setWebUrl(SpUtils.getString("serverData", "WebUrl"));
            platFormVO1.setCode(SpUtils.getString("serverData", "Code"));
            String scjCode = SpUtils.getString("serverData", "ScjCode");
            // An empty stored ScjCode falls back to AppSession.appType. For example, ScjCode ""
            // with appType "scj" gives appCode "scj".
            platFormVO1.setAppCode(StringUtils.isEmpty(scjCode) ? AppSession.appType : scjCode);
            vos.add(platFormVO1);
            platFormVO.setChildren(vos);
            ServerDataWriter.writeServerData(platFormVO);

        }

        // noticeUrl was built from AppConfig.uploadPath when Urls was first loaded, not at this
        // call.
        getWithParams(Urls.noticeUrl, null, resultCallback, null);
    }

    /**
     * 完善用户单位信息
     *
     * @param userUnit        用户单位信息
     */
    public static void completeUserUnit(AppUserUnit userUnit, ResultCallback resultCallback) {
        LogUtils2.log("完善用户单位信息");
        // fastjson output is logged and then sent as a JSON body with the CJ-APP-Token header.
        String content = JSON.toJSONString(userUnit);
        LogUtils2.log(content);
        postWithHeaderToken(Urls.relationUserUnitUrl, content, resultCallback, null);
    }

    public static void getDepartments(ResultCallback resultCallback) {
        // Token-header GET with no parameters.
        LogUtils2.log("获取部门信息");
        getWithToken(Urls.departUrl, null, resultCallback, null);
    }

    public static void deleteAppUser(String userId, ResultCallback resultCallback) throws Exception {
        // The params object stays empty; the user id travels only in the %s path segment of
        // delAppUserUrl.
        RequestParams params = new RequestParams();

        String url = String.format(Urls.delAppUserUrl, userId);

        getWithToken(url, params, resultCallback, null);

    }


    public static void getTemplate(String scjCode, String dataType, ResultCallback resultCallback) {
        LogUtils2.log("获取模板");
        // scjCode and dataType fill the path in that order and are also repeated as industryCode
        // and infoType query parameters.
        String url = String.format(Urls.udiskTempInfoUrl, scjCode, dataType);
        RequestParams params = new RequestParams();
        params.put("industryCode", scjCode);
        params.put("infoType", dataType);
        getWithParams(url, params, resultCallback, null);
    }

    /**
     * sos相关api
     */

    public static void getRecentAlarms(String openId, ResultCallback resultCallback) {
        LogUtils2.log("获取近期报警");
        // Uses the same alarmHis endpoint as getAlarmHistory but sends only openid, with no
        // pageIndex.
        JSONObject userInfo = new JSONObject();
        userInfo.put("openid", openId);
        long timestamp = DateUtils.now();
        String token = SignUtils.sign(timestamp, userInfo.toString());
        String data = CipherUtils.encrypt(userInfo.toString());
        RequestParams params = new RequestParams();
        params.put("timestamp", String.valueOf(timestamp));
        params.put("from", "00000001");
        params.put("token", token);
        params.put("data", data);
        postForm("https://mobile.vendor.example/open/api/sos/v1/alarmHis", params, resultCallback, null);
    }

    public static void registerUnit(AppUnit appUnit, ResultCallback resultCallback) {
        LogUtils2.log( "注册单位信息");
        // Serialized with fastjson and sent with the token header; unlike completeUserUnit, the
        // content is not logged.
        String content = JSON.toJSONString(appUnit);
        postWithHeaderToken(Urls.saveUnitUrl, content, resultCallback, null);
    }

    public static void getPublicNews(int offset, int count, ResultCallback resultCallback) {
        LogUtils2.log("获取公众号新闻列表");

        // offset and count are stringified into form fields next to a fixed token value.
        RequestParams params = new RequestParams();

        params.put("token", "WVFBJGOmKeIDJdixkIZd0g==");
        params.put("offset", String.valueOf(offset));
        params.put("count", String.valueOf(count));

        postForm(Urls.freePublishRecordsUrl, params, resultCallback, null);
    }

    public static void sendLocation(GisInfoBean infoBean, ResultCallback resultCallback) {
        LogUtils2.log("发送位置信息");
        // The JSON string is produced once and used for the log, the signature and the ciphertext,
        // so all three describe the same text.
        String json = JsonUtils.toJson(infoBean, 1);
        LogUtils2.log(json);
        long timestamp = DateUtils.now();
        String token = SignUtils.sign(timestamp, json);
        String data = CipherUtils.encrypt(json);
        RequestParams params = new RequestParams();
        params.put("timestamp", String.valueOf(timestamp));
        params.put("from", "00000001");
        params.put("token", token);
        params.put("data", data);
        postForm("https://mobile.vendor.example/open/api/sos/v1/gisRecord", params, resultCallback, null);
    }

    public static void sendAlarm(GisInfoBean infoBean, ResultCallback resultCallback) {
        LogUtils2.log("发送报警信息");
        // Same payload handling as sendLocation, differing only in the endpoint.
        String json = JsonUtils.toJson(infoBean, 1);
        LogUtils2.log(json);
        long timestamp = DateUtils.now();
        String token = SignUtils.sign(timestamp, json);
        String data = CipherUtils.encrypt(json);
        RequestParams params = new RequestParams();
        params.put("timestamp", String.valueOf(timestamp));
        params.put("from", "00000001");
        params.put("token", token);
        params.put("data", data);
        postForm("https://mobile.vendor.example/open/api/sos/v1/alarm", params, resultCallback, null);
    }

    /**
     * 调用微信接口获取操作员基本信息
     */
    @SneakyThrows
    public static void getOperatorInfo(String openid, ResultCallback resultCallback) {
        LogUtils2.log("获取操作员信息");
        // Uses CryptoUtils, not the CipherUtils/SignUtils pair of the SOS calls, and sends no
        // timestamp or signature. @SneakyThrows lets an encryption failure escape unchecked.
        String data = CryptoUtils.encrypt(openid);
        RequestParams params = new RequestParams();
        params.put("data", data);
        postForm("http://wechat.vendor.example/cjx/equip/sync/getOperatorByPhone", params, resultCallback, null);
    }

    /**
     * 通过openid和报警id取消报警
     */
    public static void cancelAlarm(String alarmId, String openid, ResultCallback resultCallback) {
        LogUtils2.log("取消报警");
        // The JSON payload and the form fields are kept in separate objects: params is what gets
        // signed and encrypted, and params2 is what is posted.
        JSONObject params = new JSONObject();
        params.put("alarmId", alarmId);
        params.put("openid", openid);
        LogUtils2.log(params.toString());
        long timestamp = DateUtils.now();
        String token = SignUtils.sign(timestamp, params.toString());
        String data = CipherUtils.encrypt(params.toString());
        RequestParams params2 = new RequestParams();
        params2.put("timestamp", String.valueOf(timestamp));
        params2.put("from", "00000001");
        params2.put("token", token);
        params2.put("data", data);
        postForm("https://mobile.vendor.example/open/api/sos/v1/cancelAlarm", params2, resultCallback, null);
    }


    /**
     * 注册SOS用户信息
     */
    public static void registerSosUser(UserInfo userInfo, ResultCallback resultCallback) {
        LogUtils2.log("注册SOS用户信息");
        // Each UserInfo getter maps to a fixed key; note that getOpenId is written under the
        // lowercase key "openid" used by the other SOS calls.
        JSONObject user = new JSONObject();
        user.put("realName", userInfo.getRealName());
        user.put("idCard", userInfo.getIdCard());
        user.put("sex", userInfo.getSex());
        user.put("phoneNum", userInfo.getPhoneNum());
        user.put("contacter", userInfo.getContacter());
        user.put("contacterNum", userInfo.getContacterNum());
        user.put("openid", userInfo.getOpenId());
        user.put("userId", userInfo.getUserId());
        long timestamp = DateUtils.now();
        String token = SignUtils.sign(timestamp, user.toString());
        String data = CipherUtils.encrypt(user.toString());
        RequestParams params = new RequestParams();
        params.put("timestamp", String.valueOf(timestamp));
        params.put("from", "00000001");
        params.put("token", token);
        params.put("data", data);
        postForm("https://mobile.vendor.example/open/api/sos/v1/userinfo/reg", params, resultCallback, null);
    }

    /**
     * 获取历史报警信息
     */
    public static void getAlarmHistory(String openId, int pageIndex, ResultCallback resultCallback) {
        LogUtils2.log("获取历史报警记录");
        JSONObject userInfo = new JSONObject();
        userInfo.put("openid", openId);
        // pageIndex goes into the JSON as a number, not a string, so it is part of the signed and
        // encrypted text.
        userInfo.put("pageIndex", pageIndex);
        long timestamp = DateUtils.now();
        String token = SignUtils.sign(timestamp, userInfo.toString());
        String data = CipherUtils.encrypt(userInfo.toString());
        RequestParams params = new RequestParams();
        params.put("timestamp", String.valueOf(timestamp));
        params.put("from", "00000001");
        params.put("token", token);
        params.put("data", data);
        postForm("https://mobile.vendor.example/open/api/sos/v1/alarmHis", params, resultCallback, null);
    }


    /**
     * 分页获取当前设备管理员的设备工单列表
     */
    public static void getEquipPage(int page, int rows, ResultCallback resultCallback) {
        // Both lines dereference AppSession.currentUser and its login info, so a logged-in user
        // must be present.
        String deviceMangerID = AppSession.currentUser.getAppLoginInfo().getDeviceManagerId();
        // A device manager sends is_soe "yes"; anyone else sends an empty string, never omitting
        // the field.
        String isSoe = AppSession.currentUser.getAppLoginInfo().getIsDeviceManager() ? "yes" : "";

        LogUtils2.log("currId" + deviceMangerID);
        RequestParams params = new RequestParams();
        params.put("is_soe", isSoe);
        params.put("curr_uid", deviceMangerID);
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        postSigned(Urls.equipPageUrl, params, resultCallback, null);
    }


    @SneakyThrows
    public static void uploadImage(File file, ResultCallback resultCallback) {
        // The File is placed directly in params and posted through postPlain, without logging or
        // headers.
        RequestParams params = new RequestParams();
        params.put("file", file);
        postPlain(Urls.uploadImageUrl, params, resultCallback, null);
    }

    public static void verifyFace(Map<String, String> params, ResultCallback resultCallback) {
        // Each map entry becomes a string property, so an empty map yields the body "{}". A
        // repeated key cannot occur because the source is a Map.
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue());
        }
        // The body is declared as UTF-8 JSON; the Gson object's toString gives its compact
        // serialized form.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());


        // A VerifyApi service is obtained from RetrofitClient on every call and invoked with fixed
        // action and version arguments. enqueue delivers the result through the callback below
        // rather than returning it.
        RetrofitClient.create(VerifyApi.class)
                .verify("CompareFace", "2020-03-03", body)
                .enqueue(new Callback<VerifyData>() {
                    @Override
                    public void onResponse(Call<VerifyData> call, Response<VerifyData> response) {
                        // Retrofit leaves body() null for non-2xx responses, so an HTTP error
                        // status reaches onSuccess with a null argument.
                        resultCallback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<VerifyData> call, Throwable t) {
                        // Some throwables carry no message, so toString() is used instead to give
                        // the callback a non-null string.
                        resultCallback.onFailure(t.getMessage() == null ? t.toString() : t.getMessage());
                    }
                });

    }


    /**
     * Endpoint strings; those with %s are templates filled by String.format in the methods above,
     * arguments in order. The fields are static and non-final, computed once when Urls is first
     * loaded, so they reflect the AppConfig paths at that moment.
     */
    public static class Urls {

        /**
         * 验证码
         */
        public static String sendMsgUrl = AppConfig.stagingPath + "app/open/sendMsg/%s";


        /**
         * token相关
         */
        public static String getTokenUrl = AppConfig.stagingPath + "app/open/phoneMsgCode/getToken";
        /**
         * Used by loginByPassword with phone and password as query parameters.
         */
        public static String tokenUrl = AppConfig.stagingPath + "app/open/token";


        /**
         * 用户相关
         */
        public static String userInfoByPhoneUrl = AppConfig.stagingPath + "getUserInfoByPhone";
        /**
         * Posted to by registerOrUpdateUser with a fastjson body.
         */
        public static String saveUserUrl = AppConfig.stagingPath + "saveUser";
        public static String checkUserRoleUrl = AppConfig.stagingPath + "app/checkUserRole/%s";

        /**
         * 公用相关
         */
        public static String allInfoTypeUrl = AppConfig.stagingPath + "app/getAllInfoType";
        /**
         * Fetched by getAllUnits with the CJ-APP-Token header.
         */
        public static String allUnitUrl = AppConfig.stagingPath + "app/getAllUnit";
        public static String departUrl = AppConfig.stagingPath + "app/getDepart";
        public static String departByCodeUrl = AppConfig.stagingPath + "app/getDepartByCode/%s";
        public static String infoTypeUrl = AppConfig.stagingPath + "app/getInfoType/%s";
        public static String unitUrl = AppConfig.stagingPath + "app/getUnit/%s/%s";
        public static String versionUrl = AppConfig.stagingPath + "app/open/getVersion";
        public static String relationUserUnitUrl = AppConfig.stagingPath + "relationUserUnit";
        public static String saveUnitUrl = AppConfig.stagingPath + "app/saveUnit";
        /**
         * The single %s takes the user id in deleteAppUser.
         */
        public static String delAppUserUrl = AppConfig.stagingPath + "app/delAppUser/%s";
        public static String insertUrl = AppConfig.stagingPath + "app/insert";


        /**
         * The udisk paths share stagingPath; getDataTypes and getTemplate fill their %s slots.
         */
        public static String udiskInfoTypesUrl = AppConfig.stagingPath + "udisk/getInfoTypes/%s";
        public static String udiskTempInfoUrl = AppConfig.stagingPath + "udisk/findTempInfo/%s/%s";
        public static String uploadImageUrl = AppConfig.stagingPath + "udisk/uploadImage";


        /**
         * The entries from here on, apart from the fixed-host ones, depend on AppConfig.uploadPath
         * rather than stagingPath.
         */
        public static String downloadSoftwareUrl = AppConfig.uploadPath + "udisk/downloadSoftware/%s";

        /**
         * The query string is fixed; getNotice adds no parameters.
         */
        public static String noticeUrl = AppConfig.uploadPath + "http/config.do?getNotice&eqpType=scj";
        /**
         * These four use a fixed host and ignore AppConfig entirely.
         */
        public static String webCodeUrl = "http://wechat.vendor.example/api/equip/app/operator/getWebCode/%s";
        public static String checkUrl = "http://wechat.vendor.example/check";
        public static String freePublishRecordsUrl = "http://wechat.vendor.example/outer/findFreePublishRecords";
        public static String materialNewsUrl = "http://wechat.vendor.example/outer/getMaterialNewsInfo";


        /**
         * 设备相关
         */

        public static String initEquipListUrl = AppConfig.uploadPath + "wo.do?initEquipList";
        /**
         * 获取设备工单分页
         */

        public static String equipPageUrl = AppConfig.uploadPath + "wo.do?getEquipPage";
        /**
         * 查询设备所有工单
         */
        public static String allByWorkorderUrl = AppConfig.uploadPath + "wo.do?getAllByWorkorder";
        /**
         * 反馈界面
         */
        public static String freebackPageUrl = AppConfig.uploadPath + "wo.do?initFreebackPage&orderId=%s&curr_uid=%s";

        /**
         * Posted to by submitTempWorkOrder through postSigned.
         */
        public static String upWorkorderUrl = AppConfig.uploadPath + "wo.do?upWorkorder";


        /**
         * Posted to by completeWorkOrder through postSigned with id, orderStatus and curr_uid.
         */
        public static String fixWorkorderUrl = AppConfig.uploadPath + "wo.do?fixWorkorder";

        /**
         * Two %s slots, tel then equipmentCode; repair is fixed in the template.
         */
        public static String initWorkorderPageUrl = AppConfig.uploadPath + "wo.do?initWorkorderPage&tel=%s&equipmentCode=%s&repair=1";

    }


}
