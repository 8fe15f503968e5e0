/*
 * Stacks a permission notice dialog and the media tabs screen in one Box, passing the shared
 * scaffold state and the given view model to the tabs.
 */
package io.weltenia.whatsappstatussaver

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.ui.LocalWhatsAppInstalled
import app.ui.MediaTabsScreen
import app.ui.MediaViewModel
import app.ui.PermissionNoticeDialog

/**
 * Composable that contains tabs and media list.
 */
class MediaListContent(private val scaffoldState: ScaffoldState) {
    @Composable
    operator fun invoke(mediaViewModel: MediaViewModel) {
        Box {
            // The installed flag comes from the composition local in scope here, not from a
            // parameter.
            PermissionNoticeDialog(LocalWhatsAppInstalled.current)
            MediaTabsScreen(mediaViewModel, scaffoldState)
        }
    }
}
