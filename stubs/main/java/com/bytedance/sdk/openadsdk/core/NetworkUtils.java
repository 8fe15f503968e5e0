// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static String getConnectionInfo(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }
}
