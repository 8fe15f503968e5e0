// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.utils;

public class TimeUtils {
    public static String decode(String s) {
        return s;
    }

    public static long parseSeconds(String s) {
        return Long.parseLong(s);
    }
}
