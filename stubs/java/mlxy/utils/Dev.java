// Stand-in for chihane's AndroidUtils device helper (mlxy.utils): density conversion.
package mlxy.utils;

import android.content.Context;

public final class Dev {

    /** dp in pixels of the context's screen, rounded up. */
    public static int dp2px(Context context, float dp) {
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }
}
