/*
 * Wraps the whole scaffolded screen in MaterialTheme with the given colors, so Material components
 * below read them.
 */
package io.weltenia.whatsappstatussaver

import android.content.Context
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Composable theme container.
 */
class ThemeContent(
    private val colors: Colors,
    private val context: Context,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        MaterialTheme(colors = colors) {
            // Context and activity are passed unchanged down to ScaffoldContent.
            ScaffoldContent(context, activity).invoke()
        }
    }
}
