// Device stand-in: registers the parts of a device that Robolectric does not have.
package device

import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File

object Device {
    const val STATUSES_PATH = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"

    val statusesFolder: File
        get() = File(Environment.getExternalStorageDirectory(), STATUSES_PATH)

    /**
     * Registers the documents provider and the media store, and the primary storage volume.
     */
    fun install() {
        val storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager::class.java)
        shadowOf(storage).addStorageVolume(
            StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build()
        )
        Robolectric.setupContentProvider(StorageDocumentsProvider::class.java, StorageDocumentsProvider.AUTHORITY)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }
}
