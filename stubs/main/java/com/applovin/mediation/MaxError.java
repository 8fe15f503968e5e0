// Stand-in for the AppLovin ad SDK's error, which is not rebuilt.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
