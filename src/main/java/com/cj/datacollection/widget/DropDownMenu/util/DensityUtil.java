/*
 * Converts dp to whole pixels, rounded to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px.
 */
package com.cj.datacollection.widget.DropDownMenu.util;

import android.content.Context;

public final class DensityUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
