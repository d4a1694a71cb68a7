package com.cj.datacollection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.cj.datacollection.api.AppConfig;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.http.OkHttpManager;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.utils.SpUtils;

import okhttp3.Dispatcher;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's part of starting the app under Robolectric, as Android would: the launcher activity first,
 *  then every activity that the shown one starts; used by the start command and the tests. */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Forgets what the last test left in the app's static state (Robolectric keeps classes loaded
     * between tests while it clears the app's files): the session, the open database, the platform.
     */
    public static void reset() {
        // lets the test's requests come back, then runs what it left queued, such as butterknife's
        // re-enabling of clicks after a tap
        awaitNetwork();
        ShadowLooper.idleMainLooper();
        forgetRepository();
        try {
            for (Field field : AppSession.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    field.set(null, type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppConfig.currentPlatform = null;
        AppConfig.stagingPath = "";
        AppConfig.uploadPath = "";
    }

    /** The shared repository is opened again on this test's files (a late answer of the last test may have opened it). */
    public static void forgetRepository() {
        try {
            Field repository = RecordDataRepository.class.getDeclaredField("instance");
            repository.setAccessible(true);
            repository.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in server for one test, with the app pointed at it; afterwards the app's static state is reset. */
    public static final class StandInServer extends ExternalResource {
        public StubServer server;

        @Override
        protected void before() {
            server = StubServer.start(0);
            System.setProperty(OkHttpManager.SERVER_PROPERTY, server.url());
        }

        @Override
        protected void after() {
            server.stop();
            System.clearProperty(OkHttpManager.SERVER_PROPERTY);
            reset();
        }
    }

    /** Starts the manifest's MAIN/LAUNCHER activity (the application class has run before it). */
    public static Activity launch() {
        forgetRepository();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cj.datacollection");
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A later launch with consent given and no saved login: the login screen. */
    public static Activity loginScreen() {
        SpUtils.putString("AgreeData", "IsAgree", "true");
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", 0).edit().putInt("isFirst", 1).commit();
        return settle(launch(), 15000);
    }

    /** Picks the province row, then the platform row, in the login screen's platform dialog. */
    public static void choosePlatform(Activity login, int province, int platform) {
        login.findViewById(R.id.sb_server).performClick();
        settle(login, 500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.leftRecyclerView), province);
        settle(login, 500);
        click(dialog.findViewById(R.id.rightRecyclerView), platform + 1); // row 0 is the list's header
        settle(login, 500);
    }

    /**
     * The login screen as a person uses it: the platform (province row, platform row), phone and
     * password, 登录. Returns the screen shown afterwards (HomeActivity when the login worked).
     */
    public static Activity logIn(String phone, String password, int province, int platform) {
        Activity login = loginScreen();
        choosePlatform(login, province, platform);
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login_commit).performClick();
        return settle(login, 8000);
    }

    /** Taps row {@code position} of a list, laying it out first as the screen would. */
    public static void click(View list, int position) {
        layOut(list);
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lays a view out on a 720×1280 screen, as the phone would. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Types the text into the field with the given id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first view of the given type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the result that the finished {@code from} set to {@code to}, which started it, as Android does. */
    public static void returnResult(Activity from, Activity to) {
        if (!from.isFinishing()) throw new AssertionError(from + " has not finished");
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Sends a request as a presenter does and runs the main looper until its callback has the body. */
    public static String body(Consumer<ResultCallback> request) {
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
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(5_000_000);
        }
        if (result[0] == null) throw new AssertionError("no answer: " + result[1]);
        return result[0].toString();
    }

    /** Lets the main looper run for the given time, then follows the activities started meanwhile. */
    public static Activity settle(Activity current, long millis) {
        for (long done = 0; done < millis; done += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            current = follow(current);
            awaitNetwork();
            LockSupport.parkNanos(5_000_000); // lets other work on background threads (a compression, a decode) go on
        }
        return current;
    }

    /** Waits (10 s at most) until the app's requests in flight have come back to the main looper's queue. */
    private static void awaitNetwork() {
        Dispatcher dispatcher = OkHttpManager.getClient().dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            LockSupport.parkNanos(2_000_000);
        }
    }

    /** The activity that {@code current} started last, started for real; or {@code current}. */
    public static Activity follow(Activity current) {
        Intent next = shadowOf(current).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            current = start(next);
            next = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** The texts shown by the activity and by the dialog on top, if any. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("activity: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : "") + "\n");
        for (String t : texts(activity.getWindow().getDecorView())) sb.append("  ").append(t).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("dialog:\n");
            for (String t : texts(dialog.getWindow().getDecorView())) sb.append("  ").append(t).append('\n');
        }
        return sb.toString();
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Draws the activity's window, and the dialog on top of it if one shows, into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((bmp.getWidth() - top.getWidth()) / 2f, (bmp.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
