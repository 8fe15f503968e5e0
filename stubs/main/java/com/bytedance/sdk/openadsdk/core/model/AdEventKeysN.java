// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.core.model;

public class AdEventKeysN {
    public static String decode(String s) {
        return s;
    }
}
