// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

import org.json.JSONObject;

public class DeviceInfo {
    public static JSONObject getDeviceJson(Context context) {
        return new JSONObject();
    }
}
