package app.ui

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import media.MediaType

fun readImageSize(resolver: ContentResolver, uri: Uri): Size {
    val opts = BitmapFactory.Options()
    // Only the header is read, so no pixels are allocated; undecodable data leaves both sizes at
    // -1.
    opts.inJustDecodeBounds = true
    val stream = resolver.openInputStream(uri)
    stream.use {
        BitmapFactory.decodeStream(
            /* is = */ it,
            /* outPadding = */ null,
            /* opts = */ opts
        )
    }
    return Size(opts.outWidth, opts.outHeight)
}

/**
 * The image decoder cannot read video headers, so a video's frame size comes from its metadata;
 * a size the metadata lacks is -1, as for undecodable images.
 */
fun readVideoSize(context: Context, uri: Uri): Size {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(context, uri)
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: -1
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: -1
        return Size(width, height)
    } finally {
        retriever.release()
    }
}

fun readMediaSize(context: Context, uri: Uri, type: MediaType): Size =
    if (type == MediaType.VIDEO) readVideoSize(context, uri) else readImageSize(context.contentResolver, uri)
