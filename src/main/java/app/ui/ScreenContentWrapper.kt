/*
 * Passes the view model to the given screen content, unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun ScreenContentWrapper(
    content: @Composable (MediaViewModel) -> Unit, model: MediaViewModel
) {
    content.invoke(model)
}
