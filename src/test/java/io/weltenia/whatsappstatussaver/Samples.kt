package io.weltenia.whatsappstatussaver

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import device.Device
import device.StorageDocumentsProvider
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Sample status files in the emulated statuses folder, and the tree grant the folder picker gives.
 */
object Samples {
    val treeUri: Uri = DocumentsContract.buildTreeDocumentUri(
        StorageDocumentsProvider.AUTHORITY, "primary:${Device.STATUSES_PATH}"
    )

    fun image(name: String, width: Int = 40, height: Int = 80, folder: File = Device.statusesFolder) =
        File(folder.apply { mkdirs() }, name).also {
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }

    fun video(name: String, folder: File = Device.statusesFolder) =
        File(folder.apply { mkdirs() }, name).also { it.writeBytes(ByteArray(256) { i -> i.toByte() }) }

    fun grant() = RuntimeEnvironment.getApplication().contentResolver
        .takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
