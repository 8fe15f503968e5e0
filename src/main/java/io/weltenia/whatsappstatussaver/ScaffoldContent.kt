/*
 * Assembles the screen's Scaffold with the app bar on top, a shared bottom bar lambda and
 * PaddingContent as the body. One remembered ScaffoldState is shared by the Scaffold and the body.
 */
package io.weltenia.whatsappstatussaver

import android.content.Context
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import app.ui.ComposableSingletons

/**
 * Composable that contains [AppBarContent] and [PaddingContent] wrapped in
 * [androidx.compose.material.Scaffold]
 */
class ScaffoldContent(private val context: Context, private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        // Remembered so scaffold state persists across recompositions; this same instance must
        // reach PaddingContent.
        val scaffoldState = rememberScaffoldState()

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { AppBarContent(context).invoke() },
            bottomBar = ComposableSingletons.lambdaBox,
            content = { values -> PaddingContent(activity, scaffoldState).invoke(values) }
        )
    }
}
