/*
 * Writes sample status files into the emulated statuses folder and gives the same tree uri and
 * grant that the folder picker would. Images are JPEG data whatever the name's extension. Videos
 * are one small MP4 assembled in memory from nested boxes.
 */
package io.weltenia.whatsappstatussaver

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import device.Device
import device.StorageDocumentsProvider
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

/**
 * Sample status files in the emulated statuses folder, and the tree grant the folder picker gives.
 */
object Samples {
    /**
     * Built the way a picked tree is: the documents provider's authority with the primary volume's
     * document id of the statuses path.
     */
    val treeUri: Uri = DocumentsContract.buildTreeDocumentUri(
        StorageDocumentsProvider.AUTHORITY, "primary:${Device.STATUSES_PATH}"
    )

    /**
     * Creates the folder first; the default size of 40 by 80 gives an aspect ratio of 0.5.
     */
    fun image(name: String, width: Int = 40, height: Int = 80, folder: File = Device.statusesFolder) =
        File(folder.apply { mkdirs() }, name).also {
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }

    /**
     * A video that a player can play: an MP4 file of one second, with one text sample.
     */
    fun video(name: String, folder: File = Device.statusesFolder) =
        File(folder.apply { mkdirs() }, name).also { it.writeBytes(mp4()) }

    /**
     * Each box is a 4-byte big-endian length that counts its own 8 header bytes, then the 4-letter
     * type, then the parts joined. For example, box("mdat", 4 bytes) is 12 bytes long.
     */
    private fun box(type: String, vararg content: ByteArray): ByteArray {
        val body = content.fold(ByteArray(0)) { all, part -> all + part }
        return ints(8 + body.size) + type.toByteArray() + body
    }

    private fun ints(vararg values: Int) =
        ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()

    private fun mp4(): ByteArray {
        val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        val mvhd = box("mvhd", ints(0, 0, 0, 1000, 1000, 0x10000), byteArrayOf(1, 0) + ByteArray(10), matrix, ByteArray(24), ints(2))
        val tkhd = box("tkhd", ints(7, 0, 0, 1, 0, 1000, 0, 0, 0, 0), matrix, ints(0, 0))
        // The 32 in stco must match where the sample starts: ftyp is 8 + 4 + 4 + 8 = 24 bytes, and
        // mdat's header adds 8 more.
        val stbl = box(
            "stbl", box("stsd", ints(0, 1), box("tx3g", ByteArray(6), byteArrayOf(0, 1))),
            box("stts", ints(0, 1, 1, 1000)), box("stsc", ints(0, 1, 1, 1, 1)),
            box("stsz", ints(0, 4, 1)), box("stco", ints(0, 1, 32))
        )
        val mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1000, 1000, 0)), box("hdlr", ints(0, 0), "text".toByteArray(), ByteArray(13)), box("minf", stbl))
        // The one sample, at offset 32, is the text "hi".
        return box("ftyp", "isom".toByteArray(), ints(0x200), "isommp41".toByteArray()) +
            box("mdat", byteArrayOf(0, 2) + "hi".toByteArray()) + box("moov", mvhd, box("trak", tkhd, mdia))
    }

    /**
     * Persists the read grant on the statuses tree, as an accepted pick does, so the app starts
     * with access.
     */
    fun grant() = RuntimeEnvironment.getApplication().contentResolver
        .takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
