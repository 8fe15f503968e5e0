/*
 * Holds one process-wide mutable flag, adSdkInitialized, which starts as false.
 */
package app.ui

object AdFlags {
    var adSdkInitialized : Boolean = false
}
