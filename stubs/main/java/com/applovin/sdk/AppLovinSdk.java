// Stand-in for the AppLovin ad SDK, which is not rebuilt: it keeps the mediation provider and
// reports itself initialized; it reaches no ad network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        listener.onSdkInitialized();
    }
}
