/*
 * Configures process-wide services at startup and supplies the app's image loader. onCreate
 * prepares Firebase Remote Config: it applies settings filled in by RemoteConfigSettingsInit,
 * hand-parses an XML resource of entry elements holding key and value children into a string map,
 * registers that map as defaults, and starts a fetch-and-activate whose failure is only logged.
 * newImageLoader builds a Coil loader able to decode animated images and video frames from files
 * and URIs, with a crossfade.
 */
package io.weltenia.whatsappstatussaver

import android.app.Application
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Build
import android.util.Log
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.decode.VideoFrameDecoder
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.HashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import app.ui.RemoteConfigSettingsInit

class MainApplication : Application(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()
        val firebaseApp = FirebaseApp.getInstance()
        val remoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp)
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // Must run before build() so whatever it sets reaches the settings object applied below.
        RemoteConfigSettingsInit.invoke(settingsBuilder)
        val settings = settingsBuilder.build()
        // This call does not wait for the result.
        remoteConfig.setConfigSettingsAsync(settings)
        // Read the key/value entries of the defaults XML resource
        val defaults = HashMap<String, String>()
        try {
            // A missing Resources is only logged, leaving the map empty, which is still registered
            // as defaults below.
            val resources: Resources? = this.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlResourceParser = resources.getXml(R.xml.remote_config_defaults)
                // The loop walks parser events until END_DOCUMENT, keeping the open element name
                // in tag and the pending entry's key and value between events.
                var eventType = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Closing an entry commits the pair only when both parts were seen; for
                        // example, an entry with a key but no value logs a warning and adds
                        // nothing.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                // A key repeated in a later entry replaces the earlier value in
                                // the map.
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Reset so the next entry cannot inherit this entry's key or value.
                            key = null
                            value = null
                        }
                        // Clearing tag on every end tag keeps text that follows a closed element
                        // from being taken as a key or value.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        // Only text directly inside an open key or value element is kept; a second
                        // key or value tag within one entry overwrites the first.
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Entries committed before the error stay in the map and are still passed to
            // setDefaultsAsync.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // The defaults apply asynchronously; the fetch below does not wait for them.
        remoteConfig.setDefaultsAsync(defaults as Map<String, Any>)
        // Failure is only logged; the listener is attached to the returned task, so onCreate
        // returns without waiting for the fetch.
        remoteConfig.fetchAndActivate().addOnFailureListener { e ->
            Log.w("FirebaseRemoteConfig", "Fetching the remote config failed.", e)
        }
    }

    /**
     * Coil calls this when it needs the app's default loader; registry order decides which decoder
     * is tried first.
     */
    override fun newImageLoader(): ImageLoader {
        val registry = ComponentRegistry.Builder()
        // The first decoder depends on the API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // ImageDecoderDecoder uses the platform ImageDecoder, available from API 28, for
            // animated formats; older devices fall back to GifDecoder.
            registry.add(ImageDecoderDecoder(applicationContext))
        } else {
            registry.add(GifDecoder())
        }
        // Each fetcher is registered for the class of its input (File, Uri).
        registry.add(VideoFrameFileFetcher(applicationContext))
        registry.add(VideoFrameUriFetcher(applicationContext))
        // Decodes video data into a single still frame so videos can be shown as images.
        registry.add(VideoFrameDecoder(applicationContext))
        // A crossfade of 100 ms replaces the transition.
        return ImageLoader.Builder(applicationContext)
            .componentRegistry(registry.build())
            .crossfade(100)
            .build()
    }
}
