/*
 * Composable slot that draws the given string as a plain Text label.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class LabelText(private val text: String) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(text = text)
    }
}
