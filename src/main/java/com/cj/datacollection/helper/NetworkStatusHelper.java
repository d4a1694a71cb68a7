/*
 * Shows a status screen through a StatusLayoutHost. showNetworkStatus checks connectivity and
 * chooses between the network icon and hint or the error icon and hint. It hands that choice to
 * the host's showStatusByRes. showStatusByRes resolves the resources into a drawable and text,
 * then forwards them to showStatusByDrawable. showStatusByDrawable shows the layout and applies
 * the icon, hint and click listener.
 */
package com.cj.datacollection.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.cj.datacollection.R;
import com.cj.datacollection.widget.StatusLayout;

public final class NetworkStatusHelper {

    public static void showNetworkStatus(StatusLayoutHost target, View.OnClickListener listener) {
        // If the ConnectivityManager cannot be obtained, the check is skipped and the error status
        // is shown.
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(target.getStatusLayout().getContext(), ConnectivityManager.class);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, selects the network hint and
            // returns early. Otherwise execution falls through to the generic error.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                target.showStatusByRes(R.drawable.ic_status_network, R.string.status_network_hint, listener);
                return;
            }
        }

        target.showStatusByRes(R.drawable.ic_status_error, R.string.status_error_hint, listener);
    }

    public static void showStatusByRes(StatusLayoutHost target, @DrawableRes int drawableRes, @StringRes int messageRes, View.OnClickListener listener) {
        // The Context comes from the status layout, so the resources are resolved in that view's
        // context.
        Context context = target.getStatusLayout().getContext();
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        String text = context.getString(messageRes);
        target.showStatusByDrawable(drawable, text, listener);
    }

    public static void showStatusByDrawable(StatusLayoutHost target, Drawable drawableIcon, CharSequence message, View.OnClickListener listener) {
        StatusLayout statusLayout = target.getStatusLayout();
        // The layout is shown before its icon, hint and listener are set.
        statusLayout.show();
        statusLayout.setIcon(drawableIcon);
        statusLayout.setHint(message);
        statusLayout.setOnClickListener(listener);
    }
}
