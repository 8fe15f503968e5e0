// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class AdRecorder {
    public static void recordClick(AdModel adModel) {
    }

    public static void recordShow(AdModel adModel) {
    }
}
