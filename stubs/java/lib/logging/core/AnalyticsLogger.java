// Stand-in for the unidentified analytics logger (lib.logging.core): writes the event to the
// Android log.
package lib.logging.core;

import android.util.Log;

public final class AnalyticsLogger {

    public static void log(String event) {
        Log.i("AnalyticsLogger", event);
    }
}
