/*
 * Composable entries plus an observable selected index that starts at zero.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

internal class ContentSwitcherState {
    val items = mutableListOf<@Composable () -> Unit>()
    val selectedIndex = mutableStateOf(0)
}
