// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
