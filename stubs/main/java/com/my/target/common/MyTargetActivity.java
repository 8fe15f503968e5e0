// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
