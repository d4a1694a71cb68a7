/*
 * Tests of the app's start, opened from the launcher. A fresh install shows a consent dialog:
 * declining finishes the splash, agreeing stores consent and leads through the first-launch guide
 * to login, and its two links open the agreement pages. consentDialog checks that the latest
 * dialog is the showing consent dialog before any test taps in it. A later launch with no saved
 * login, and a direct start of HomeActivity without a login, both end at LoginActivity.
 */
package com.cj.datacollection.moduel.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cj.datacollection.AppHost;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.home.activity.GuideActivity;
import com.cj.datacollection.moduel.home.activity.HomeActivity;
import com.cj.datacollection.moduel.home.activity.LoginActivity;
import com.cj.datacollection.moduel.home.activity.PrivacyAgreementActivity;
import com.cj.datacollection.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start's jobs, from the launcher activity as Android opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();

    /**
     * Fails the test unless the most recent dialog is showing and its texts include 用户协议和隐私政策;
     * returns that dialog for the caller to tap.
     */
    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("用户协议和隐私政策"));
        return dialog;
    }

    @Test
    public void freshInstallAsksConsentAndDecliningClosesTheApp() {
        Activity splash = AppHost.launch();
        consentDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        // Declining finishes the splash activity itself, which closes the app when it is the only
        // screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingStoresConsentAndTheFirstLaunchGuideLeadsToLogin() {
        Activity splash = AppHost.launch();
        consentDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // Consent is read back through SpUtils with "AgreeData" and "IsAgree" as the string
        // "true".
        assertEquals("true", SpUtils.getString("AgreeData", "IsAgree"));
        // follow returns the screen the splash started; on this first launch that must be the
        // guide.
        Activity guide = AppHost.follow(splash);
        assertTrue(guide instanceof GuideActivity);
        guide.findViewById(R.id.guide_btn).performClick();
        assertTrue(AppHost.settle(guide, 500) instanceof LoginActivity);
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        Activity splash = AppHost.launch();
        TextView message = consentDialog().findViewById(R.id.tv_dialog_message_message);
        // The message must hold exactly two clickable spans, and span i is expected to open the
        // page that shows titles[i].
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            // The splash stays open, so each link's page is followed from it in turn.
            Activity page = AppHost.follow(splash);
            assertTrue(page instanceof PrivacyAgreementActivity);
            assertTrue(AppHost.describe(page), AppHost.texts(page.getWindow().getDecorView()).contains(titles[i]));
        }
    }

    @Test
    public void aLaterLaunchWithNoSavedLoginReachesLogin() {
        Activity shown = AppHost.loginScreen();
        assertTrue(AppHost.describe(shown), shown instanceof LoginActivity);
    }

    @Test
    public void theHomeScreenWithNoLoginGivesWayToLogin() {
        // Starting HomeActivity directly with no login makes it finish itself and start
        // LoginActivity, which follow returns.
        Activity home = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertTrue(home.isFinishing());
        Activity shown = AppHost.follow(home);
        assertTrue(AppHost.describe(shown), shown instanceof LoginActivity);
    }
}
