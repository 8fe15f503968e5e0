package app.ui

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size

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
