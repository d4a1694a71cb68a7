package com.cj.datacollection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.AppHost;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.PlatFormVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/**
 * The password-login chain of LoginPresenter, step by step against the stand-in server: the
 * user-info, web-code and work-order answers become the stored login that loadSession makes the
 * session's.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInfoUtilsTest {

    private StubServer server;

    @Before
    public void startServerAndChooseBasePlatform() {
        server = StubServer.start(0);
        System.setProperty("cj.server", server.url());
        List<PlatFormVO> platforms = JSON.parseArray(decrypt(AppHost.body(ApiClient::getPlatforms)), PlatFormVO.class);
        // The first province's first child is the base platform.
        ServerDataWriter.writeServerData(platforms.get(0));
    }

    @After
    public void stopServer() {
        System.clearProperty("cj.server");
        server.stop();
    }

    @Test
    public void serverAnswersBecomeTheLoggedInSession() {
        String phone = "13800000002";
        RecordDataRepository repository = RecordDataRepository.getInstance(RuntimeEnvironment.getApplication());
        JSONObject login = JSON.parseObject(AppHost.body(callback -> ApiClient.loginByPassword(phone, EncryptUtils.encrypt("654321"), callback)));
        String token = login.getString("data");
        JSONObject userInfo = JSON.parseObject(AppHost.body(callback -> ApiClient.updateUserInfo(phone, callback)));

        AppLoginInfo loginInfo = LoginInfoUtils.parseLoginInfo(userInfo.getJSONObject("data").toJSONString(), token, repository);
        LoginInfoUtils.applyLoginDetail(loginInfo, decrypt(AppHost.body(callback -> ApiClient.checkPlatformPermission(phone, callback))), repository);
        LoginInfoUtils.applyWorkOrders(decrypt(AppHost.body(callback -> ApiClient.initDeviceWorkOrders(phone, callback))), loginInfo, repository);
        AppSession.currentUser = null;
        LoginInfoUtils.loadSession(repository);

        AppLoginInfo stored = repository.getLoggedInInfo();
        assertEquals("u-2", stored.getAppId());
        assertTrue(stored.getIsLogin());
        assertEquals(token, stored.getToken());
        assertEquals("c-base", stored.getPlatFormId());
        assertFalse(stored.getIsWebManager());
        assertTrue(stored.getIsDeviceManager());
        assertEquals("op-2", stored.getDeviceManagerId());
        assertEquals("u-2", AppSession.currentUser.getId());
        assertEquals(phone, AppSession.currentUser.getRegTel());
        assertEquals(stored.getAppId(), AppSession.loginInfo.getAppId());
        assertEquals(token, AppSession.appToken);
        assertEquals(phone, AppSession.currentRegTel);
    }

    private static String decrypt(String cipherText) {
        return CryptoUtils.decrypt(cipherText.replaceAll(" ", "+"));
    }

}
