/*
 * Walks the account screens under Robolectric against the server run by the StandInServer rule. It
 * covers platform choice, password and SMS login, registration, profile completion, password reset
 * and change, logout, account deletion, saved-account switching, update offers and relaunch.
 * Helpers wrap the repeated steps: tap clicks a view and lets the looper run; requestCode asks for
 * an SMS code, waits until the server has recorded it and types it; the confirm helpers press the
 * positive button of the latest MaterialDialog or of the app's message dialog. Results are checked
 * on the activity shown next, on AppSession's static fields and on the repository's stored rows.
 * relaunch imitates a new process by resetting AppHost while carrying the version fields across.
 */
package com.cj.datacollection.moduel.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cj.datacollection.AppHost;
import com.cj.datacollection.R;
import com.cj.datacollection.api.AppConfig;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.adapter.ChangeUserAdapter;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.home.activity.AboutActivity;
import com.cj.datacollection.moduel.home.activity.ChangeUserActivity;
import com.cj.datacollection.moduel.home.activity.HomeActivity;
import com.cj.datacollection.moduel.home.activity.LoginActivity;
import com.cj.datacollection.moduel.home.activity.SoftwareActivity;
import com.cj.datacollection.moduel.home.activity.UpdatePwdActivity;
import com.cj.datacollection.moduel.home.activity.UserRegisterActivity;
import com.cj.datacollection.moduel.home.activity.VerificationPhoneActivity;
import com.cj.datacollection.utils.EncryptUtils;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.widget.SettingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's jobs: update check, auto-login, platform, SMS login, registration, profile, passwords, accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The rule field must be public for JUnit. Its server field also gives the tests the sent SMS
     * codes, its URL, and a way to stop it.
     */
    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();

    /** Lets the app run until the condition holds (an answer has come back), at most 5 s of its time. */
    private static void settleUntil(Activity activity, BooleanSupplier condition) {
        // At most 50 rounds of 100 ms, or 5 s of app time. For example, a code recorded after 250
        // ms ends the loop on its fourth check. If the condition never holds the loop just ends,
        // and the caller's next step fails instead.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) AppHost.settle(activity, 100);
    }

    /**
     * Returns whatever activity settle reports as shown after the given time, which may be a newly
     * started screen rather than the one tapped.
     */
    private static Activity tap(Activity activity, int id, long millis) {
        activity.findViewById(id).performClick();
        return AppHost.settle(activity, millis);
    }

    /** Asks for the SMS code on a verification or login screen and types the one the server sent. */
    private void requestCode(Activity activity, String phone) {
        // cv_countdown sends the SMS request. The code is typed only after the server has one for
        // this phone, and both screens that call this share the cv_countdown and et_code ids.
        tap(activity, R.id.cv_countdown, 100);
        settleUntil(activity, () -> standIn.server.smsCode(phone) != null);
        AppHost.type(activity, R.id.et_code, standIn.server.smsCode(phone));
    }

    private static Activity settings(Activity home) {
        return tap(home, R.id.iv_set, 500);
    }

    /**
     * This casts the latest dialog, so if that dialog is not a MaterialDialog the step fails with
     * a ClassCastException.
     */
    private static Activity confirmMaterialDialog(Activity activity, long millis) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return AppHost.settle(activity, millis);
    }

    private static Activity confirmMessageDialog(Activity activity, long millis) {
        // tv_dialog_confirm is the confirm view in the app's own message dialog layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        return AppHost.settle(activity, millis);
    }

    /**
     * The picker takes two list positions. (1, 1) is a platform without servers, so the stored
     * Code is left empty. (1, 0) stores "hz" and points AppConfig.stagingPath at the server URL
     * plus /hz/api/.
     */
    @Test
    public void choosingAPlatformStoresItAndAnUndeployedOneIsRefused() {
        Activity login = AppHost.loginScreen();
        AppHost.choosePlatform(login, 1, 1); // 浙江省 / 宁波市平台 has no servers
        assertEquals("", SpUtils.getString("serverData", "Code"));
        AppHost.choosePlatform(login, 1, 0);
        assertEquals("hz", SpUtils.getString("serverData", "Code"));
        assertEquals(standIn.server.url() + "/hz/api/", AppConfig.stagingPath);
        assertEquals("杭州市平台", ((SettingBar) login.findViewById(R.id.sb_server)).getRightText().toString());
    }

    @Test
    public void aPhoneAndSmsCodeLogIn() {
        Activity login = AppHost.loginScreen();
        AppHost.choosePlatform(login, 0, 0);
        AppHost.type(login, R.id.et_login_phone, "13800000002");
        tap(login, R.id.no_pass_login, 500);
        requestCode(login, "13800000002");
        String code = standIn.server.smsCode("13800000002");
        // This picks a code that surely differs from the one sent: "000000", or "111111" when
        // "000000" was the one sent.
        AppHost.type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        assertTrue(tap(login, R.id.btn_login_commit, 2000) instanceof LoginActivity); // a wrong code is refused
        AppHost.type(login, R.id.et_code, code);
        Activity shown = tap(login, R.id.btn_login_commit, 8000);
        assertTrue(AppHost.describe(shown), shown instanceof HomeActivity);
        assertEquals("u-2", AppSession.currentUser.getId());
    }

    /**
     * For an unregistered phone, code login leads straight to registration. The forgotten-password
     * path instead shows a message dialog asking whether to register, and confirming it opens
     * registration.
     */
    @Test
    public void anUnregisteredPhoneIsLedToRegistrationFromCodeLoginAndFromForgottenPassword() {
        Activity login = AppHost.loginScreen();
        AppHost.choosePlatform(login, 0, 0);
        AppHost.type(login, R.id.et_login_phone, "13900000008");
        tap(login, R.id.no_pass_login, 500);
        requestCode(login, "13900000008");
        Activity shown = tap(login, R.id.btn_login_commit, 1000);
        assertTrue(AppHost.describe(shown), shown instanceof UserRegisterActivity);

        login = AppHost.loginScreen();
        AppHost.type(login, R.id.et_login_phone, "13900000008");
        Activity verification = tap(login, R.id.forget_password, 500);
        requestCode(verification, "13900000008");
        tap(verification, R.id.btn_verification_commit, 1000);
        assertTrue(AppHost.describe(verification), AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("没有获取到用户信息，是否要注册？"));
        shown = confirmMessageDialog(verification, 500);
        assertTrue(AppHost.describe(shown), shown instanceof UserRegisterActivity);
    }

    /**
     * Registration path: the register link opens phone verification; after the code, the form
     * takes name, ID card, an ethnicity chosen as row 0 of the MaterialDialog list from sb_volk,
     * and the password twice. The new user ends up logged in with its phone number, and with the
     * sex value the test expects although none is typed.
     */
    @Test
    public void aNewPhoneRegistersAndIsLoggedIn() {
        Activity login = AppHost.loginScreen();
        AppHost.choosePlatform(login, 0, 0);
        AppHost.type(login, R.id.et_login_phone, "13900000009");
        Activity verification = tap(login, R.id.register, 500);
        assertTrue(AppHost.describe(verification), verification instanceof VerificationPhoneActivity);
        requestCode(verification, "13900000009");
        Activity register = tap(verification, R.id.btn_verification_commit, 1000);
        assertTrue(AppHost.describe(register), register instanceof UserRegisterActivity);
        AppHost.type(register, R.id.et_name, "赵六");
        AppHost.type(register, R.id.et_idcard, "11010519491231002X");
        tap(register, R.id.sb_volk, 500);
        AppHost.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 0);
        AppHost.type(register, R.id.pe_password, "abc123");
        AppHost.type(register, R.id.pe_password_again, "abc123");
        Activity shown = tap(register, R.id.btn_register, 8000);
        assertTrue(AppHost.describe(shown), shown instanceof HomeActivity);
        assertEquals("13900000009", AppSession.currentUser.getRegTel());
        assertEquals("女", AppSession.currentUser.getRegSex());
    }

    /**
     * The 13800000004 account logs in but lacks a profile, so login lands on the completion form.
     * Row 1 of the ethnicity list must be stored as regVolk along with the ID card.
     */
    @Test
    public void aMissingProfileIsCompletedAfterLogin() {
        Activity register = AppHost.logIn("13800000004", "112233", 0, 0);
        assertTrue(AppHost.describe(register), register instanceof UserRegisterActivity);
        assertTrue(AppHost.texts(register.getWindow().getDecorView()).contains("完善用户信息"));
        AppHost.type(register, R.id.et_idcard, "11010519491231002X");
        tap(register, R.id.sb_volk, 500);
        AppHost.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 1);
        AppHost.type(register, R.id.pe_password, "112233");
        AppHost.type(register, R.id.pe_password_again, "112233");
        Activity shown = tap(register, R.id.btn_register, 8000);
        assertTrue(AppHost.describe(shown), shown instanceof HomeActivity);
        assertEquals("u-4", AppSession.currentUser.getId());
        assertEquals("11010519491231002X", AppSession.currentUser.getRegIdCard());
        assertEquals("蒙古", AppSession.currentUser.getRegVolk());
    }

    /** Types the new password twice and commits it on the password screen. */
    private static Activity newPassword(Activity verification, String password) {
        Activity update = tap(verification, R.id.btn_verification_commit, 1000);
        assertTrue(AppHost.describe(update), update instanceof UpdatePwdActivity);
        assertFalse(update.findViewById(R.id.btn_password_reset_commit).isEnabled()); // nothing typed yet
        AppHost.type(update, R.id.et_update_password1, password);
        AppHost.type(update, R.id.et_update_password2, password);
        return tap(update, R.id.btn_password_reset_commit, 1000);
    }

    /**
     * After the reset the app returns to LoginActivity, and only the new password is then used to
     * log in.
     */
    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        Activity login = AppHost.loginScreen();
        AppHost.choosePlatform(login, 0, 0);
        AppHost.type(login, R.id.et_login_phone, "13800000001");
        Activity verification = tap(login, R.id.forget_password, 500);
        requestCode(verification, "13800000001");
        login = newPassword(verification, "new2468");
        assertTrue(AppHost.describe(login), login instanceof LoginActivity);
        AppHost.type(login, R.id.et_login_phone, "13800000001");
        AppHost.type(login, R.id.et_login_password, "new2468");
        Activity shown = tap(login, R.id.btn_login_commit, 8000);
        assertTrue(AppHost.describe(shown), shown instanceof HomeActivity);
    }

    /**
     * The verification screen comes prefilled with the user's own phone. After the change,
     * UpdatePwdActivity finishes instead of leading on, and the user row stores
     * EncryptUtils.encrypt of the new password rather than the plain text.
     */
    @Test
    public void theOwnPasswordIsChangedFromTheSettings() {
        Activity settings = settings(AppHost.logIn("13800000001", "123456", 0, 0));
        Activity verification = tap(settings, R.id.sb_setting_update_pwd, 500);
        assertEquals("13800000001", ((TextView) verification.findViewById(R.id.et_login_phone)).getText().toString());
        requestCode(verification, "13800000001");
        Activity shown = newPassword(verification, "changed1");
        assertTrue(AppHost.describe(shown), shown instanceof UpdatePwdActivity && shown.isFinishing());
        assertEquals(EncryptUtils.encrypt("changed1"),
                RecordDataRepository.getInstance(shown).getAppUser("u-1", "13800000001").getUserPwd());
    }

    /**
     * Logout needs one MaterialDialog confirmation. It must clear AppSession.currentUser and leave
     * no logged-in info in the repository.
     */
    @Test
    public void loggingOutForgetsTheLogin() {
        Activity settings = settings(AppHost.logIn("13800000001", "123456", 0, 0));
        settings.findViewById(R.id.sb_setting_exit).performClick();
        Activity shown = confirmMaterialDialog(settings, 500);
        assertTrue(AppHost.describe(shown), shown instanceof LoginActivity);
        assertNull(AppSession.currentUser);
        assertNull(RecordDataRepository.getInstance(shown).getLoggedInInfo());
    }

    /**
     * Deletion asks twice: the first settle only needs to show the second dialog, and the second
     * waits for the server's answer. Logging in again with the old details then leads to phone
     * verification rather than home.
     */
    @Test
    public void deletingTheAccountRemovesItFromTheServer() {
        Activity settings = settings(AppHost.logIn("13800000001", "123456", 0, 0));
        settings.findViewById(R.id.sb_setting_delete).performClick();
        confirmMaterialDialog(settings, 100);
        Activity login = confirmMaterialDialog(settings, 1000);
        assertTrue(AppHost.describe(login), login instanceof LoginActivity);
        AppHost.type(login, R.id.et_login_phone, "13800000001");
        AppHost.type(login, R.id.et_login_password, "123456");
        Activity shown = tap(login, R.id.btn_login_commit, 3000);
        assertTrue(AppHost.describe(shown), shown instanceof VerificationPhoneActivity); // 请先注册用户
    }

    /** A later launch: the process's memory is gone (the application class sets its values anew), its files stay. */
    private static Activity relaunch(long millis) {
        String version = AppSession.version;
        String type = AppSession.type;
        String appType = AppSession.appType;
        AppHost.reset();
        AppSession.version = version;
        AppSession.type = type;
        AppSession.appType = appType;
        AppSession.scjCode = appType;
        return AppHost.settle(AppHost.launch(), millis);
    }

    @Test
    public void aLaunchOffersANewerVersionAndSkippingItGoesOnToLogIn() {
        // Logging in first leaves a saved account, so skipping the update can lead on to home.
        // Storage permissions are granted before the relaunch so the launch is not held up by a
        // permission request.
        AppHost.logIn("13800000001", "123456", 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppSession.version = "0.9"; // an older build is installed
        Activity splash = relaunch(3000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.describe(splash), AppHost.texts(dialog.getWindow().getDecorView()).contains("修复已知问题"));
        // The negative button is the one skipped here, and 16000 ms covers the automatic login
        // that follows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 暂不更新
        Activity shown = AppHost.settle(splash, 16000);
        assertTrue(AppHost.describe(shown), shown instanceof HomeActivity);
    }

    /**
     * With "0.9" installed, the settings update item shows the step to the server's version and
     * opens the update dialog. The positive button starts a download.
     */
    @Test
    public void theSettingsOfferANewerVersion() throws IOException, InterruptedException {
        Activity home = AppHost.logIn("13800000001", "123456", 0, 0);
        AppSession.version = "0.9"; // an older build is installed
        Activity settings = settings(home);
        tap(settings, R.id.sb_setting_update, 1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.describe(settings), AppHost.texts(dialog.getWindow().getDecorView()).contains("修复已知问题"));
        assertEquals("v0.9 —> v1.0.0", ((SettingBar) settings.findViewById(R.id.sb_setting_update)).getRightText().toString());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 立即更新
        Intent install = null;
        // The download runs on its own thread in real time, so this polls up to 100 times 50 ms of
        // wall time, idling the main looper each round until an activity start is recorded. If
        // none comes, install stays null and getAction throws.
        for (int wait = 0; wait < 100 && install == null; wait++) {
            Thread.sleep(50); // the download runs on its own thread
            ShadowLooper.idleMainLooper();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("/update.apk"));
        // The file saved in the app's external Downloads directory must be byte-for-byte the
        // package the server serves from stubs/server/packages.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/packages/v-1.apk")), Files.readAllBytes(apk.toPath()));
    }

    /**
     * The About screen shows the version. The start intent from tv_download is read before settle,
     * and it must open the server's downloadSoftware path for v-1.
     */
    @Test
    public void aboutAndSoftwareShowTheVersionAndDownloadLink() {
        Activity settings = settings(AppHost.logIn("13800000001", "123456", 0, 0));
        Activity about = tap(settings, R.id.sb_setting_about, 1000);
        assertTrue(AppHost.describe(about), about instanceof AboutActivity);
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_download).performClick();
        Intent view = shadowOf(about).getNextStartedActivity();
        AppHost.settle(about, 100);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(standIn.server.url() + "/base/web/udisk/downloadSoftware/v-1", view.getDataString());

        // The software screen lists one text with the app name and version code, including the
        // space and line break exactly as asserted.
        Activity software = tap(settings, R.id.sb_setting_software, 500);
        assertTrue(AppHost.describe(software), software instanceof SoftwareActivity);
        assertTrue(AppHost.describe(software), AppHost.texts(software.getWindow().getDecorView())
                .contains("社会整合App \n 版本号: CJX-SJAPP-v1.0"));
    }

    /**
     * The first relaunch reaches home online, with checking false. Once the server is stopped, a
     * second relaunch still reaches home from stored data, and checking turns true to mark the
     * offline login.
     */
    @Test
    public void aLaterLaunchLogsTheSavedAccountInAgainAndOfflineFromWhatIsStored() {
        AppHost.logIn("13800000001", "123456", 0, 0);
        Activity shown = relaunch(16000);
        assertTrue(AppHost.describe(shown), shown instanceof HomeActivity);
        assertEquals("13800000001", AppSession.currentUser.getRegTel());
        assertFalse(AppSession.checking);
        standIn.server.stop();
        shown = relaunch(16000);
        assertTrue(AppHost.describe(shown), shown instanceof HomeActivity);
        assertEquals("13800000001", AppSession.currentUser.getRegTel());
        assertTrue(AppSession.checking); // 离线模式登录
    }

    /**
     * Finds the row by appId instead of assuming an order of saved accounts, and throws
     * AssertionError if the account is not saved.
     */
    private static int rowOf(RecyclerView list, String appId) {
        List<?> rows = ((ChangeUserAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (appId.equals(((AppLoginInfo) rows.get(i)).getAppId())) return i;
        }
        throw new AssertionError("no saved account " + appId);
    }

    /** Logs in as u-1, logs out, logs in as u-2: the settings of u-2, with both accounts saved. */
    private static Activity settingsOfTheSecondOfTwoAccounts() {
        // After this, both u-1 and u-2 are saved accounts and u-2 is the current user.
        Activity settings = settings(AppHost.logIn("13800000001", "123456", 0, 0));
        settings.findViewById(R.id.sb_setting_exit).performClick();
        Activity login = confirmMaterialDialog(settings, 500);
        AppHost.type(login, R.id.et_login_phone, "13800000002");
        AppHost.type(login, R.id.et_login_password, "654321");
        return settings(tap(login, R.id.btn_login_commit, 8000));
    }

    @Test
    public void aSwitchThatTheServerRefusesKeepsTheCurrentAccount() {
        Activity settings = settingsOfTheSecondOfTwoAccounts();
        // u-1's stored password is replaced before the switch, so the switch sends a password the
        // server refuses. The current user and AppSession.currentRegTel must then still be u-2's.
        RecordDataRepository.getInstance(settings).updateUserPwd("u-1", "000000");
        Activity accounts = tap(settings, R.id.sb_setting_change, 500);
        RecyclerView list = accounts.findViewById(R.id.rv_user);
        AppHost.click(list, rowOf(list, "u-1"));
        confirmMessageDialog(accounts, 8000);
        assertEquals("u-2", AppSession.currentUser.getId());
        assertEquals("13800000002", AppSession.currentRegTel);
    }

    @Test
    public void savedAccountsAreSwitchedAndDeleted() {
        Activity settings = settingsOfTheSecondOfTwoAccounts();
        Activity accounts = tap(settings, R.id.sb_setting_change, 500);
        assertTrue(AppHost.describe(accounts), accounts instanceof ChangeUserActivity);
        RecyclerView list = accounts.findViewById(R.id.rv_user);
        assertEquals(2, list.getAdapter().getItemCount());
        AppHost.click(list, rowOf(list, "u-1"));
        confirmMessageDialog(accounts, 8000);
        assertEquals("u-1", AppSession.currentUser.getId());

        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the list is
        // laid out before the long click.
        AppHost.layOut(list);
        list.findViewHolderForAdapterPosition(rowOf(list, "u-2")).itemView.performLongClick();
        confirmMessageDialog(accounts, 500);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(RecordDataRepository.getInstance(accounts).getAppUser("u-2", "13800000002"));

        accounts.findViewById(R.id.tv_delete_all).performClick();
        Activity shown = confirmMessageDialog(accounts, 500);
        assertTrue(AppHost.describe(shown), shown instanceof LoginActivity);
        assertTrue(RecordDataRepository.getInstance(shown).getLoginInfosOrdered().isEmpty());
    }
}
