// Stand-in for XXPermissions (com.hjq.permissions): asks Android for runtime permissions and
// reports exactly what the host grants.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger REQUEST_KEYS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Asks for the permissions not yet granted, then reports the outcome to the callback. */
    public void request(OnPermissionCallback callback) {
        List<String> denied = deniedOf(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else if (!(context instanceof ComponentActivity)) {
            callback.onDenied(denied, false);
        } else {
            ComponentActivity activity = (ComponentActivity) context;
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + REQUEST_KEYS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        report(activity, callback);
                    });
            launcher[0].launch(denied.toArray(new String[0]));
        }
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> denied = deniedOf(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (denied.isEmpty()) return;
        boolean never = true;
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) never = false;
        }
        callback.onDenied(denied, never);
    }

    private static List<String> deniedOf(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
        }
        return denied;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return deniedOf(context, Arrays.asList(permissions)).isEmpty();
    }

    /** Opens the app's page in the system settings, where the user can grant the given permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // This stub always opens the app's details page and ignores the permission list; the
        // library picks a settings page that fits the permissions asked for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
