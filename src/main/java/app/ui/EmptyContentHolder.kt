/*
 * Holds a replaceable composable, NONE, that by default renders nothing.
 */
package app.ui

import androidx.compose.runtime.Composable

internal object EmptyContentHolder {
    internal var NONE : @Composable () -> Unit = {}
}
