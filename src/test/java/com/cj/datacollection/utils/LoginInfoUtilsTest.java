package com.cj.datacollection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.callback.ResultCallback;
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
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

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
        List<PlatFormVO> platforms = JSON.parseArray(decrypt(body(ApiClient::getPlatforms)), PlatFormVO.class);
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
        JSONObject login = JSON.parseObject(body(callback -> ApiClient.loginByPassword(phone, EncryptUtils.encrypt("654321"), callback)));
        String token = login.getString("data");
        JSONObject userInfo = JSON.parseObject(body(callback -> ApiClient.updateUserInfo(phone, callback)));

        AppLoginInfo loginInfo = LoginInfoUtils.parseLoginInfo(userInfo.getJSONObject("data").toJSONString(), token, repository);
        LoginInfoUtils.applyLoginDetail(loginInfo, decrypt(body(callback -> ApiClient.checkPlatformPermission(phone, callback))), repository);
        LoginInfoUtils.applyWorkOrders(decrypt(body(callback -> ApiClient.initDeviceWorkOrders(phone, callback))), loginInfo, repository);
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

    /** Sends the request and runs the main looper until its callback has the body. */
    static String body(Consumer<ResultCallback> request) {
        Object[] result = new Object[2];
        request.accept(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                result[0] = data;
            }

            @Override
            public void onFailure(Object error) {
                result[1] = error;
            }
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
        }
        assertNull(result[1]);
        assertNotNull(result[0]);
        return result[0].toString();
    }
}
