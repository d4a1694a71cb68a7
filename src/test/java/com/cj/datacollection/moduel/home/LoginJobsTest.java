package com.cj.datacollection.moduel.home;

import android.app.Activity;

import com.cj.datacollection.AppHost;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.home.activity.HomeActivity;
import com.cj.datacollection.moduel.home.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in from the login screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();

    @Test
    public void aPhoneAndPasswordOnAChosenPlatformOpenTheHomeScreen() {
        Activity shown = AppHost.logIn("13800000001", "123456", 0, 0);
        assertTrue(AppHost.describe(shown), shown instanceof HomeActivity);
        assertEquals("13800000001", AppSession.currentUser.getRegTel());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        Activity shown = AppHost.logIn("13800000001", "wrong-1", 0, 0);
        assertTrue(AppHost.describe(shown), shown instanceof LoginActivity);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login sets no session user.
        assertNull(AppSession.currentUser);
    }
}
