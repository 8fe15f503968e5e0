// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target.instreamads;

import com.my.target.r2_2;

public abstract class InstreamAd {
    public static void a(InstreamAd ad, r2_2 item, String value) {
    }
}
