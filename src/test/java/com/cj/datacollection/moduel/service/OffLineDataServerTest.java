/*
 * Runs OffLineDataServer as a started service under Robolectric and checks in the local repository
 * whether the records waiting for upload get upload flag 1. Setup fetches the platform list,
 * writes the first platform's data, logs in by password to get a session token, and sets user u-1
 * in AppSession. Each test inserts records with flag 0, starts the service and polls until it has
 * stopped itself. The second test swaps in a token the server rejects and expects the flag to stay
 * 0.
 */
package com.cj.datacollection.moduel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.AppHost;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.entity.PlatFormVO;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.EncryptUtils;
import com.cj.datacollection.utils.IdUtils;
import com.cj.datacollection.utils.ServerDataWriter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.locks.LockSupport;


/**
 * The offline upload, started the way BaseAct starts it when the network comes back, against the
 * stand-in standIn.server.
 */
@RunWith(RobolectricTestRunner.class)
public class OffLineDataServerTest {

    private static final String PHONE = "13800000001";

    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();
    /**
     * Bound to the application context; records are inserted before the service runs and read back
     * through the same instance after it stops.
     */
    private RecordDataRepository repository;

    @Before
    public void logIn() {
        // The reply body is decrypted after every space is turned into +, and is then parsed as a
        // list of PlatFormVO; only the first entry is used.
        List<PlatFormVO> platforms = JSON.parseArray(
                CryptoUtils.decrypt(AppHost.body(ApiClient::getPlatforms).replaceAll(" ", "+")), PlatFormVO.class);
        ServerDataWriter.writeServerData(platforms.get(0));
        // The password goes out encrypted, and the data field of the JSON reply becomes the token
        // every later call sends.
        AppSession.appToken = JSON.parseObject(AppHost.body(callback -> ApiClient.loginByPassword(PHONE, EncryptUtils.encrypt("123456"), callback))).getString("data");
        AppUser user = new AppUser();
        user.setId("u-1");
        user.setRegTel(PHONE);
        // The session user is set directly rather than through a login screen; pendingRecord takes
        // its id as the record owner.
        AppSession.currentUser = user;
        repository = RecordDataRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void uploadsThePendingRecordsAndMarksThem() {
        // Two records, so the check covers every pending record and not just the first one.
        String first = pendingRecord("张三");
        String second = pendingRecord("李四");

        ServiceController<OffLineDataServer> service = start();

        // The flags are read only after the service has stopped itself, which marks the end of its
        // upload run.
        awaitStopped(service);
        assertEquals(1, repository.getDataFormat(first).getUploadflag());
        assertEquals(1, repository.getDataFormat(second).getUploadflag());
    }

    @Test
    public void leavesTheRecordsPendingWhenTheServerRefuses() {
        String record = pendingRecord("王五");
        // Replaces the token from logIn after the record is stored, so only the upload is
        // affected.
        AppSession.appToken = "not-a-token";

        ServiceController<OffLineDataServer> service = start();

        awaitStopped(service);
        assertEquals(0, repository.getDataFormat(record).getUploadflag());
    }

    /**
     * Builds a record for unit U0001 under industry hotel with upload flag 0, the current time and
     * the session user as owner, stores it, and returns its generated id for the later lookup.
     */
    private String pendingRecord(String name) {
        DataFormat format = new DataFormat();
        format.setId(IdUtils.createId());
        format.setName(name);
        format.setCaijiindustrycode("hotel");
        format.setCaijiunitcode("U0001");
        format.setUploadflag(0);
        format.setUploadtime(System.currentTimeMillis());
        format.setUserId(AppSession.currentUser.getId());
        format.setUserPhone(PHONE);
        repository.insertDataFormat(format);
        return format.getId();
    }

    private static ServiceController<OffLineDataServer> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffLineDataServer.class);
        // create() followed by startCommand(0, 1) is a first start: onStartCommand gets flags 0
        // and start id 1.
        return Robolectric.buildService(OffLineDataServer.class, intent).create().startCommand(0, 1);
    }

    private static void awaitStopped(ServiceController<OffLineDataServer> service) {
        // Polls for at most 10 s; each pass drains the main looper so callbacks posted from other
        // threads run, then parks 5 ms (5,000,000 ns) so background work can progress.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
        }
        // Checked again after the loop so that running out of time fails the test instead of
        // passing silently.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

}
