package util

import android.util.Log

/**
 * The app's debug log, written to [Log] under one tag.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    fun log(tag: String, value: Any?) {
        Log.d(TAG, "$tag: $value")
    }

    fun log(value: Any?) {
        Log.d(TAG, value.toString())
    }

    fun trace(value: Any?) {
        Log.v(TAG, value.toString())
    }

    fun logList(list: List<*>) = list.forEach(::log)
}
