// Compile stand-in for an outside myTarget type used by SortComparators.
package com.my.target;

import android.net.wifi.ScanResult;

public final class g5_2 {
    public static final class e_2 {
        public static int a(ScanResult first, ScanResult second) {
            return Integer.compare(second.level, first.level);
        }
    }
}
