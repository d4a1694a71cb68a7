package com.cj.datacollection.moduel.sos.activity;

import android.util.DisplayMetrics;

import com.cj.datacollection.moduel.CJApplication;

/**
 * Screen adaptation of the SOS screens: the pt unit is scaled so that DESIGN_WIDTH_PT fills the
 * screen width. Sizes in dp and sp are left as they are.
 */
public final class SosScreenHelper {
    /**
     * Width in pt that the SOS layouts are drawn for.
     */
    private static final float DESIGN_WIDTH_PT = 360f;

    private SosScreenHelper() {
    }

    /**
     * One pt is xdpi / 72 pixels, so this xdpi makes DESIGN_WIDTH_PT pt as wide as the screen.
     */
    public static void init() {
        DisplayMetrics metrics = CJApplication.getAppContext().getResources().getDisplayMetrics();
        metrics.xdpi = metrics.widthPixels * 72f / DESIGN_WIDTH_PT;
    }
}
