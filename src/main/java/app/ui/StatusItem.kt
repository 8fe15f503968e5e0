package app.ui

import android.net.Uri
import media.MediaType

/**
 * One status: its media type, where it is read from, and its width over its height.
 */
data class StatusItem(val type: MediaType, val uri: Uri, val aspectRatio: Float)
