// Stand-in for an unidentified library class (a.b.a, not served; its real name is unknown, so it keeps the
// name the app calls it by): b(String) is a static log call, written to the Android log.
package a.b.a;

import android.util.Log;

public final class f {

    public static void b(String message) {
        Log.d("a.b.a", message);
    }
}
