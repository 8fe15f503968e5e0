// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.dislike;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.List;

public class DislikeManager {
    public static DislikeManager instance;

    public static DislikeManager getInstance() {
        return instance;
    }

    public void reportDislike(AdModel adModel, List<FilterWord> list) {
    }
}
