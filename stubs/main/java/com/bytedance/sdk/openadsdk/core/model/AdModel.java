// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.core.model;

import java.util.List;
import java.util.Map;

public class AdModel {
    public String adId;
    public String requestId;
    public String adInfo;
    public String extraData;
    public String adCategory;
    public String price;
    public Map<String, Object> extraMap;
    public List<String> showTrackUrls;
    public List<String> clickTrackUrls;
    public AdSlot adSlot;

    public String getAdId() {
        return adId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdInfo() {
        return adInfo;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getAdCategory() {
        return adCategory;
    }

    public String getPrice() {
        return price;
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public List<String> getShowTrackUrls() {
        return showTrackUrls;
    }

    public List<String> getClickTrackUrls() {
        return clickTrackUrls;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    public static class AdSlot {
        public int nativeAdType;

        public int getNativeAdType() {
            return nativeAdType;
        }
    }
}
