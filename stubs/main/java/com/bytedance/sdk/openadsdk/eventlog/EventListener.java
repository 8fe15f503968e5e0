// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.eventlog;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventListener {
    void fillParams(JSONObject params) throws JSONException;

    boolean isEnabled();

    Object getExtra();
}
