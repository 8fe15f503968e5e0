// Stand-in for the AppLovin ad SDK's loaded ad, which is not rebuilt.
package com.applovin.mediation;

public interface MaxAd {
}
