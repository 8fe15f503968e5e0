// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.core.report;

import android.content.Context;

public class DurationReporter {
    public static void report(Context context, String tag, long duration) {
    }
}
