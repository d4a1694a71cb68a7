/*
 * Runs as a foreground service from onCreate, with a low-importance notification. onStartCommand
 * loads the pending list once and hands it to upload. upload walks the list by index, and each
 * request's callback starts the next one. After the last record, the service removes its
 * notification and stops itself.
 */
package com.cj.datacollection.moduel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.LogUtils2;

import java.util.List;

/**
 * 离线数据: once the network is up, uploads the current user's records that are not uploaded
 * yet (upload flag 0), one request each in the form TemplatePresenter2 submits, marks every one
 * the server accepts, and stops.
 */
public class OffLineDataServer extends Service {

    /**
     * Identifies the foreground notification; stopForeground(true) removes it again.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "offline_data";

    private RecordDataRepository repository;
    /**
     * Once set, it stays set for the life of this instance, so further start commands while it
     * runs do not begin a second pass.
     */
    private boolean uploading;

    @Override
    public void onCreate() {
        super.onCreate();
        repository = RecordDataRepository.getInstance(this);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "离线数据上传", NotificationManager.IMPORTANCE_LOW);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle("离线数据")
                .setContentText("正在上传离线数据")
                .build();
        // From Android Q on, the foreground type is passed as data sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!uploading) {
            uploading = true;
            // pending is null when no user is logged in. upload(null, 0) then stops the service
            // straight away.
            List<DataFormat> pending = AppSession.currentUser == null ? null
                    : repository.getDataFormatsByFlag(AppSession.currentUser.getId(), 0);
            LogUtils2.log("离线数据: " + (pending == null ? 0 : pending.size()));
            upload(pending, 0);
        }
        // START_NOT_STICKY means the system does not restart the service after killing it. Records
        // it did not reach keep flag 0 and are picked up on the next start.
        return START_NOT_STICKY;
    }

    /**
     * Sends one record per call. The next call is made only from that request's callback, so
     * requests run strictly one after another. For example, with three records where the second is
     * refused, the first and third are marked, the second keeps flag 0, and the call at position 3
     * stops the service.
     */
    private void upload(List<DataFormat> pending, int position) {
        if (pending == null || position >= pending.size()) {
            stopForeground(true);
            stopSelf();
            return;
        }
        DataFormat format = pending.get(position);
        // toJSON turns the bean into a JSONObject, so the local-only keys can be removed before
        // sending.
        JSONObject record = (JSONObject) JSON.toJSON(format);
        // The same local-only fields TemplateActivity leaves out when it submits a record.
        record.remove("index");
        record.remove("uploadflag");
        record.remove("uploadtime");
        record.remove("userPhone");
        record.remove("userId");
        JSONArray data = new JSONArray();
        data.add(record);
        JSONObject content = new JSONObject();
        // The server receives a single-element array, encrypted as a string under the key "data".
        content.put("data", CryptoUtils.encrypt(data.toJSONString()));
        ApiClient.uploadData(content.toString(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject answer = JSON.parseObject(result.toString());
                // getBooleanValue yields false when "success" is missing, so such a reply counts
                // as refused and the record stays pending.
                if (answer.getBooleanValue("success")) {
                    repository.markDataFormatUploaded(format.getId());
                } else {
                    LogUtils2.log("离线数据上传失败: " + answer.getString("message"));
                }
                upload(pending, position + 1);
            }

            @Override
            public void onFailure(Object error) {
                LogUtils2.log("离线数据上传失败: " + error);
                // A failed request is only logged. The loop moves on, so one bad record does not
                // stop the rest.
                upload(pending, position + 1);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
