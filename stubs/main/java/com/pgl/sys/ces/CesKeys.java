// Compile stand-in for an outside ad-SDK type used by AdEventReporter.
package com.pgl.sys.ces;

public class CesKeys {
    public static String decode(String s) {
        return s;
    }
}
