// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.eventlog;

import android.content.Context;

import com.bytedance.sdk.openadsdk.eventlog.callback.EventCallback;

import org.json.JSONObject;

public class EventRequest {
    public static EventRequest create(Context context, String tag, String label, String adId, JSONObject extJson) {
        return new EventRequest();
    }

    public static class EventRequestBuilder {
        public String adId;
        public String requestId;
        public String tag;
        public String label;
        public JSONObject extJson;
        public String networkType;
        public String category;
        public String extValue;

        public EventRequestBuilder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public EventRequestBuilder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public EventRequestBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public EventRequestBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public EventRequestBuilder setExtJson(JSONObject extJson) {
            this.extJson = extJson;
            return this;
        }

        public EventRequestBuilder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public EventRequestBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public EventRequestBuilder setExtValue(String extValue) {
            this.extValue = extValue;
            return this;
        }

        public void send(EventCallback callback) {
        }
    }
}
