// Device stand-in: registers the parts of a device that Robolectric does not have.
package device

import android.os.Environment
import org.robolectric.Robolectric
import java.io.File

object Device {
    const val STATUSES_PATH = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"

    val statusesFolder: File
        get() = File(Environment.getExternalStorageDirectory(), STATUSES_PATH)

    fun install() {
        Robolectric.setupContentProvider(StorageDocumentsProvider::class.java, StorageDocumentsProvider.AUTHORITY)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }
}
