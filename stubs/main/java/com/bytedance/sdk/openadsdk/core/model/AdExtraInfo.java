// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONObject;

public class AdExtraInfo {
    public JSONObject toJson() {
        return new JSONObject();
    }
}
