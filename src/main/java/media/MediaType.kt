/*
 * Lists the three supported media kinds and maps each to its standard public directory name and a
 * single MIME type that is passed to the media scanner.
 */
package media

import android.os.Environment

/**
 * value is a numeric code carried by each kind.
 */
enum class MediaType(val value: Int) {
    IMAGE(1),
    AUDIO(2),
    VIDEO(3);

    fun directoryName(): String {
        return when (this) {
            IMAGE -> Environment.DIRECTORY_PICTURES
            AUDIO -> Environment.DIRECTORY_MUSIC
            VIDEO -> Environment.DIRECTORY_MOVIES
        }
    }

    /**
     * The type is fixed per kind, so every image is reported as "image/jpeg" and every video as
     * "video/mp4" whatever the actual content.
     */
    fun mimeType(): String {
        return when (this) {
            IMAGE -> {
                "image/jpeg"
            }

            AUDIO -> {
                "unknown"
            }

            VIDEO -> {
                "video/mp4"
            }
        }
    }
}
