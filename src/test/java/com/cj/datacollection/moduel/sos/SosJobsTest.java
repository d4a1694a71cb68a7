/*
 * Exercises the SOS screen opened from the home screen's SOS icon: saving the profile, raising an
 * alarm, handling and ending it, a failed location fix, and refusing an alarm without a profile or
 * while one is in progress. Each test logs in with location permissions granted and works the
 * screen through clicks, touch events on the bottom bar and dialog buttons. Replies come back on
 * OkHttp threads, so every step is followed by awaitAnswers, which idles the main looper until
 * OkHttp's dispatcher has nothing running or queued. Location fixes are fed by reflection into the
 * screen's AMap listener, and results are read from toasts, SpUtils's sosData store, started
 * intents and on-screen text.
 */
package com.cj.datacollection.moduel.sos;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.cj.datacollection.AppHost;
import com.cj.datacollection.R;
import com.cj.datacollection.http.OkHttpManager;
import com.cj.datacollection.moduel.sos.activity.HandleSOSActivity;
import com.cj.datacollection.moduel.sos.activity.NewSosActivity;
import com.cj.datacollection.moduel.sos.fragment.SOSFragment;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.widget.SettingEditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SOS jobs from the home screen's SOS icon, against the stand-in server's SOS open API. */
@RunWith(RobolectricTestRunner.class)
public class SosJobsTest {
    @Rule
    public final AppHost.StandInServer standIn = new AppHost.StandInServer();
    private Activity home;

    @Before
    public void logIn() {
        // Granted before any screen opens, so the location steps do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // home stays the same for the whole test, and openSos clicks its SOS icon on every visit.
        home = AppHost.logIn("13800000001", "123456", 0, 0);
    }

    @Test
    public void theProfileIsRegisteredAndReadBackOnTheNextVisit() throws Exception {
        Activity sos = openSos();
        // On a first visit there is no profile yet, and the screen says so in a toast.
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
        register(sos);
        // Saving stores an openid under sosData, so a non-empty value shows the save went through.
        assertFalse(SpUtils.getString("sosData", "openid").isEmpty());
        sos.finish();
        sos = openSos();
        // The contact typed in register and the ID number taken from the account are both stored
        // under sosData.
        assertEquals("王五", SpUtils.getString("sosData", "contacter"));
        assertEquals("320102199003070017", SpUtils.getString("sosData", "idCard"));
        tab(sos, 0);
        awaitAnswers();
        // After the profile is stored, the save button on the profile tab is disabled.
        assertFalse(sos.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void anAlarmWithTheLocationOpensTheHandlingScreenAndCalls110() throws Exception {
        Activity sos = openSos();
        register(sos);
        // alarm puts the handling screen first and other intents after it, so index 1 is the phone
        // call.
        List<Intent> started = alarm(sos, R.id.sos_110Layout);
        assertEquals(HandleSOSActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(Intent.ACTION_CALL, started.get(1).getAction());
        assertEquals("tel:110", started.get(1).getData().toString());
        sos.finish();
        sos = openSos(); // the alarm in progress is read back: the handling button shows
        assertEquals(View.VISIBLE, sos.findViewById(R.id.btn_handle).getVisibility());
        // The prompt text is hidden while the handling button shows.
        assertEquals(View.GONE, sos.findViewById(R.id.tvMessage).getVisibility());
    }

    @Test
    public void theHandlingScreenCancelsTheAlarmAndTheHistoryShowsIt() throws Exception {
        Activity sos = openSos();
        register(sos);
        // The handling screen is built from the first intent the alarm started.
        Activity handling = AppHost.start(alarm(sos, R.id.btn_sos).get(0));
        // The handling screen has its own location client, so it needs a fix too before its list
        // is checked.
        locate(handling);
        List<String> shown = AppHost.texts(handling.getWindow().getDecorView());
        // The entry just before the type text in screen order is the alarm's state.
        assertEquals("未回复报警", shown.get(shown.indexOf("报警类型：sos") - 1));
        tapVisible(handling.findViewById(R.id.handle_list_view), R.id.handleBtn);
        awaitAnswers();
        shown = AppHost.texts(handling.getWindow().getDecorView());
        assertEquals("已结束报警", shown.get(shown.indexOf("报警类型：sos") - 1));
        handling.finish();
        // Tab 2 is the history list.
        tab(sos, 2);
        awaitAnswers();
        shown = AppHost.texts(sos.findViewById(R.id.pullToRefreshListView));
        assertTrue(shown.toString(), shown.contains("报警类型：sos"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("地点：") && text.contains("接警人：")));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("结束时间：20")));
    }

    @Test
    public void aFailedFixSendsNoAlarmAndTheNextAlarmLocatesAgain() throws Exception {
        Activity sos = openSos();
        register(sos);
        // A non-zero error code makes the fix a failure, so nothing starts; the next alarm, with
        // code 0, must get a fresh fix and reach the handling screen.
        assertTrue(alarm(sos, R.id.btn_sos, 12).isEmpty());
        assertEquals("✖ 获取位置信息失败，报警失败", ShadowToast.getTextOfLatestToast());
        assertEquals(HandleSOSActivity.class.getName(), alarm(sos, R.id.btn_sos, 0).get(0).getComponent().getClassName());
    }

    @Test
    public void noAlarmGoesOutWithoutAProfileNorWhileOneIsInProgress() throws Exception {
        Activity sos = openSos();
        // Without a profile, the 119 button shows a dialog asking for one instead of the
        // confirmation dialog.
        sos.findViewById(R.id.sos_119Layout).performClick();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先完善个人信息"));
        ShadowDialog.getLatestDialog().dismiss();
        register(sos);
        alarm(sos, R.id.sos_119Layout);
        sos.finish();
        // A new SOS screen still sees the 119 alarm in progress, so the 120 alarm starts nothing
        // and a toast warns instead.
        assertTrue(alarm(openSos(), R.id.sos_120Layout).isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("请勿重复报警"));
    }

    /**
     * Waits once for the requests the click set off, follows to the activity home started, and
     * waits again for the new screen's own requests before checking its type.
     */
    private Activity openSos() throws InterruptedException {
        home.findViewById(R.id.iv_sos).performClick();
        awaitAnswers();
        Activity sos = AppHost.follow(home);
        awaitAnswers();
        assertTrue(AppHost.describe(sos), sos instanceof NewSosActivity);
        return sos;
    }

    /** Fills the emergency contact on tab 个人信息 (the rest comes from the account) and saves. */
    private static void register(Activity sos) throws InterruptedException {
        // Tab 0 is the profile tab; the helper ends on tab 1, where the alarm buttons are, and
        // alarm relies on that.
        tab(sos, 0);
        awaitAnswers();
        ((SettingEditText) sos.findViewById(R.id.tvContacter)).setValue("王五");
        ((SettingEditText) sos.findViewById(R.id.tvContacterNum)).setValue("13900000009");
        sos.findViewById(R.id.btnSave).performClick();
        awaitAnswers();
        assertEquals("✔ 个人信息已保存", ShadowToast.getTextOfLatestToast());
        tab(sos, 1);
        awaitAnswers();
    }

    /** Taps an alarm button on tab 报警求助, confirms, delivers the one location fix; the activities started, handling screen first. */
    private static List<Intent> alarm(Activity sos, int button) throws Exception {
        return alarm(sos, button, 0);
    }

    /** The same, with a fix that carries AMap's error code ({@code 0}: a good fix). */
    private static List<Intent> alarm(Activity sos, int button, int errorCode) throws Exception {
        sos.findViewById(button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the work posted by the confirmation, so the fragment has created its location
        // client before the fix is delivered.
        ShadowLooper.idleMainLooper();
        SOSFragment fragment = null;
        // The last SOSFragment the manager lists is the one used.
        for (Fragment each : ((FragmentActivity) sos).getSupportFragmentManager().getFragments()) {
            fragment = each instanceof SOSFragment ? (SOSFragment) each : fragment;
        }
        locate(fragment, errorCode);
        List<Intent> started = new ArrayList<>();
        // Drains every activity started so far, in the order they were started.
        for (Intent next = shadowOf(sos).getNextStartedActivity(); next != null; next = shadowOf(sos).getNextStartedActivity()) {
            // Intents with a component go to the front and the rest to the end; a call started
            // before the handling screen still gives [handling screen, call].
            started.add(next.getComponent() != null ? 0 : started.size(), next);
        }
        return started;
    }

    /**
     * AMap is a device service that gives no fix under Robolectric: hands the one-shot location
     * client's listener a fix, as AMap would once the screen has started the client.
     */
    private static void locate(Object screen) throws Exception {
        locate(screen, 0);
    }

    private static void locate(Object screen, int errorCode) throws Exception {
        // getDeclaredField only sees fields declared on the class itself, so the screen's own
        // class must declare both locationClient and locationListener, not a superclass.
        Field client = screen.getClass().getDeclaredField("locationClient");
        Field listener = screen.getClass().getDeclaredField("locationListener");
        client.setAccessible(true);
        listener.setAccessible(true);
        // A null client means the screen has not started locating, and the test fails here instead
        // of delivering a fix that nothing requested.
        assertNotNull("location not started", client.get(screen));
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(32.0603);
        fix.setLongitude(118.7969);
        fix.setErrorCode(errorCode);
        ((AMapLocationListener) listener.get(screen)).onLocationChanged(fix);
        // The fix can set off requests, such as sending the alarm, so their answers are awaited
        // here.
        awaitAnswers();
    }

    /** Runs the main looper until the app's requests have come back and been handled (at most 15 s); follows no activity. */
    private static void awaitAnswers() throws InterruptedException {
        // runningCallsCount plus queuedCallsCount is zero only when no call is in flight or
        // waiting.
        Dispatcher dispatcher = OkHttpManager.getClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        do {
            // Each pass moves the main looper on 100 ms and runs what is due, then sleeps 20 ms
            // for the OkHttp threads; do-while runs at least one pass even with nothing pending.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        // One more idle runs callbacks posted just as the last call finished.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps item {@code index} of the SOS screen's bottom bar (three items of equal width). */
    private static void tab(Activity sos, int index) {
        View bar = sos.findViewById(R.id.bottom_bar);
        // The centre of the item's third of the bar: on a 300 px bar, index 1 gives 300 × 1.5 / 3
        // = 150.
        float x = bar.getWidth() * (index + 0.5f) / 3;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap, 10 px from the top of the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** Lays the list out as the screen would and taps the first shown view with the id. */
    private static void tapVisible(View list, int id) {
        // Rows exist as child views only after layout, so the list is laid out before it is
        // searched.
        AppHost.layOut(list);
        ExpandableListView rows = (ExpandableListView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows that are currently child views are searched, i.e. those that fit in the
            // laid-out list.
            View view = rows.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap");
    }
}
