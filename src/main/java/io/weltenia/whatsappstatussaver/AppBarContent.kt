/*
 * Renders the top app bar as a composable lambda object, titling it with the app name string
 * resolved through the supplied context.
 */
package io.weltenia.whatsappstatussaver

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.ui.ComposableSingletons

class AppBarContent(private val context: Context) : @Composable () -> Unit {
    @Composable
    override fun invoke() = TopAppBar(
        title = { Text(context.getString(R.string.app_name)) },
        actions = ComposableSingletons.lambdaTopAppBar
    )
}
