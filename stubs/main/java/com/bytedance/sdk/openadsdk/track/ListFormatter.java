// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.track;

import java.util.List;

public class ListFormatter {
    public static List<String> format(List<String> list, boolean flag) {
        return list;
    }
}
