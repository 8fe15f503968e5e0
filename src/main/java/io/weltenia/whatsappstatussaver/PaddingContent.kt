/*
 * Builds the scaffold body as a top-start column whose only child is the storage permission gate.
 * The gate hands a media view model to its callback, which renders MediaListContent with the same
 * scaffold state the Scaffold owns.
 */
package io.weltenia.whatsappstatussaver

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.ui.StoragePermissionGate

/**
 * Scaffold content: a column with the storage permission gate that shows [MediaListContent].
 */
class PaddingContent(
    private val activity: MainActivity,
    private val scaffoldState: ScaffoldState
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered with the activity as key, so the same opener survives recomposition and
            // is rebuilt only when the activity instance changes.
            val opener = remember(activity) { AppSettingsOpener(activity) }
            StoragePermissionGate(opener = opener) { mediaViewModel ->
                MediaListContent(scaffoldState).invoke(mediaViewModel)
            }
        }
    }
}
