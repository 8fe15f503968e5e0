// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package common;

import android.util.Log;

public class AdLogger {
    public static boolean debugEnabled;

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg) {
        Log.e("AdLogger", msg);
    }
}
