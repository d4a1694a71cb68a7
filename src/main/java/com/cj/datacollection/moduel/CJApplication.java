package com.cj.datacollection.moduel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.cj.datacollection.utils.SpUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the application context and the list of open screens, and sets up the
 * session values and libraries every screen relies on.
 */
public class CJApplication extends Application {

    private static CJApplication instance;
    private static Context appContext;

    private final List<Activity> activities = new ArrayList<>();

    public static CJApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        Utils.init(this);

        AppSession.version = AppSession.getVersionName(this);
        AppSession.type = "android";
        AppSession.appType = "scj";
        AppSession.scjCode = AppSession.appType;
        // the equipment type this app reports itself as, the eqpType its platform notice is asked for
        AppSession.equipTypeCode = AppSession.appType;

        // Bugly reports the upgrade check through these listeners; SplashActivity polls
        // AppSession.upgradeStatus for the result.
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                AppSession.upgradeInfo = strategy;
                AppSession.upgradeStatus = strategy != null ? 1 : -1;
            }
        };
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean isManual) {
                AppSession.upgradeStatus = -1;
            }

            @Override
            public void onUpgradeSuccess(boolean isManual) {
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
                AppSession.upgradeStatus = -1;
            }

            @Override
            public void onUpgrading(boolean isManual) {
            }

            @Override
            public void onDownloadCompleted(boolean isManual) {
            }
        };
        // Until the user consents SplashActivity shows the privacy dialog and starts Bugly itself.
        if ("true".equals(SpUtils.getString("AgreeData", "IsAgree"))) {
            Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Closes the activity and drops it from the list.
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
