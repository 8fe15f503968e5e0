// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.core;

public class ShowNotifier {
    public static void notifyShown() {
    }
}
