/*
 * Contract for screens that own a StatusLayout and can show a status from a drawable with text, or
 * from resource ids. It also lets them set a retry listener.
 */
package com.cj.datacollection.helper;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.cj.datacollection.widget.StatusLayout;

public interface StatusLayoutHost {

    StatusLayout getStatusLayout();

    void showStatusByDrawable(Drawable drawable, CharSequence message, View.OnClickListener listener);

    void showStatusByRes(@DrawableRes int drawableRes, @StringRes int messageRes, View.OnClickListener listener);

    void setRetryListener(View.OnClickListener listener);
}
