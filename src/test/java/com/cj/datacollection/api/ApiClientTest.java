package com.cj.datacollection.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.AppHost;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.entity.PlatFormVO;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.EncryptUtils;
import com.cj.datacollection.utils.ServerDataWriter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * ApiClient against the stand-in server, started in-process on a free port and reached through
 * the cj.server setting, the way the login and registration presenters call it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "123456";

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("cj.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("cj.server");
        server.stop();
    }

    /** Chooses the base platform from the server's list, as the login screen does. */
    @Before
    public void choosePlatform() {
        for (PlatFormVO province : platforms()) {
            for (PlatFormVO child : province.getChildren()) {
                if ("base".equals(child.getCode())) {
                    province.getChildren().remove(child);
                    province.getChildren().add(0, child);
                    ServerDataWriter.writeServerData(province);
                    return;
                }
            }
        }
    }

    @Test
    public void encryptedPlatformListDecryptsToTheSeededPlatforms() {
        List<PlatFormVO> platforms = platforms();

        assertEquals(2, platforms.size());
        assertEquals("江苏省", platforms.get(0).getName());
        assertEquals("浙江省", platforms.get(1).getName());
        PlatFormVO base = platforms.get(0).getChildren().get(0);
        assertEquals("base", base.getCode());
        assertEquals(server.url() + "/base/api", base.getAppUrl());
        assertEquals(server.url() + "/base/web", base.getWebUrl());
    }

    @Test
    public void rightPasswordGetsTokenAndWrongOneTheServerCode() {
        JSONObject right = json(callback -> ApiClient.loginByPassword(PHONE, EncryptUtils.encrypt(PASSWORD), callback));
        assertEquals(0, (int) right.getInteger("code"));
        assertFalse(right.getString("data").isEmpty());

        JSONObject wrong = json(callback -> ApiClient.loginByPassword(PHONE, EncryptUtils.encrypt("wrong-1"), callback));
        assertEquals(1, (int) wrong.getInteger("code"));
        assertEquals("密码错误", wrong.getString("message"));
    }

    @Test
    public void unknownPhoneGetsCode3() {
        JSONObject answer = json(callback -> ApiClient.loginByPassword("13811112222", EncryptUtils.encrypt(PASSWORD), callback));

        assertEquals(3, (int) answer.getInteger("code"));
    }

    @Test
    public void sentSmsCodeIsAcceptedOnceAndWrongOneRefused() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals(0, (int) json(callback -> ApiClient.getVerifyCode(PHONE, callback)).getInteger("code"));
        } finally {
            System.setOut(stdout);
        }
        Matcher matcher = Pattern.compile("SMS to " + PHONE + ": verification code (\\d{6})").matcher(log.toString());
        assertTrue(matcher.find());
        String code = matcher.group(1);
        String wrongCode = code.equals("000000") ? "111111" : "000000";

        assertEquals(1, (int) json(callback -> ApiClient.verifyCodeGetToken(PHONE, wrongCode, callback)).getInteger("code"));
        assertEquals(0, (int) json(callback -> ApiClient.verifyCodeGetToken(PHONE, code, callback)).getInteger("code"));
        assertEquals(1, (int) json(callback -> ApiClient.verifyCodeGetToken(PHONE, code, callback)).getInteger("code"));
    }

    @Test
    public void requestToFixedHostReachesTheStandInThroughTheSetting() {
        assertTrue(ApiClient.Urls.webCodeUrl.startsWith("http://wx.service.example/"));

        String webCodes = CryptoUtils.decrypt(AppHost.body(callback -> ApiClient.checkPlatformPermission(PHONE, callback)).replaceAll(" ", "+"));

        assertEquals("[\"base\"]", webCodes);
    }

    private static List<PlatFormVO> platforms() {
        String cipherText = AppHost.body(ApiClient::getPlatforms);
        return JSON.parseArray(CryptoUtils.decrypt(cipherText.replaceAll(" ", "+")), PlatFormVO.class);
    }

    private static JSONObject json(Consumer<ResultCallback> request) {
        return JSON.parseObject(AppHost.body(request));
    }

}
