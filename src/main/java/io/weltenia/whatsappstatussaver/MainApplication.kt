package io.weltenia.whatsappstatussaver

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.net.Uri
import android.os.Build
import android.util.Log
import coil.transition.CrossfadeTransition
import com.google.android.gms.tasks.Tasks
import j.j_2
import java.io.File
import java.util.HashMap
import l.n_2
import l.o_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import app.ui.RemoteConfigSettingsInit
import z7.k_2

class MainApplication : Application(), f.f_2 {
    override fun onCreate() {
        super.onCreate()
        val firebaseApp = com.google.firebase.a_2.b()
        firebaseApp.a()
        val remoteConfig = firebaseApp.d.a(k_2::class.java).b("firebase")
        val settingsBuilder = z7.g_2.b_2()
        // The builder is filled in before the settings object is built from it.
        RemoteConfigSettingsInit.invoke(settingsBuilder)
        val settings = z7.g_2(settingsBuilder, null)
        // Settings are applied on remoteConfig.c; this call does not wait for the result.
        Tasks.call(remoteConfig.c, z7.b_2(remoteConfig, settings))
        // Read the key/value entries of the defaults XML resource
        val context: Context = remoteConfig.a
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlResourceParser = resources.getXml(2132082690)
                var eventType = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // The current tag decides whether the following text is a key or a value.
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                // A later duplicate key overwrites the earlier value.
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Reset after each entry so a key or value never carries into the next
                            // one.
                            key = null
                            value = null
                        }
                        // Cleared on every end tag, so text outside a tag is ignored.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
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
            // Parse errors are logged, not rethrown; entries read before the error stay in
            // defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        val defaultsContainer: com.google.firebase.remoteconfig.internal.b_2
        try {
            defaultsContainer = com.google.firebase.remoteconfig.internal.b_2(
                JSONObject(defaults as Map<*, *>),
                com.google.firebase.remoteconfig.internal.b_2.f,
                JSONArray(),
                JSONObject()
            )
        } catch (e: JSONException) {
            // On failure no defaults are applied, but the same two calls as the success path still
            // run.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void>(null)
            remoteConfig.a()
            remoteConfig.b()
            return
        }
        // The defaults apply asynchronously; the calls below do not wait for them.
        remoteConfig.f.c(defaultsContainer).onSuccessTask(androidx.compose.ui.text.input.a_2.y)
        remoteConfig.a()
        remoteConfig.b()
    }

    override fun a(): f.e_2 {
        val value = f.e_2.a_2(applicationContext)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val fetchers = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        // The first decoder depends on the API level
        if (Build.VERSION.SDK_INT >= 28) {
            decoders += j_2(applicationContext)
        } else {
            decoders += j.i_2(false, 1)
        }
        // Each fetcher is paired with the class of the input it is registered for.
        fetchers += Pair(n_2(applicationContext), File::class.java)
        fetchers += Pair(o_2(applicationContext), Uri::class.java)
        decoders += j.m_2(applicationContext)
        // The lists are copied with toList, so later changes to the locals do not reach the value.
        value.c = f.b_2(
            interceptors.toList(), mappers.toList(), fetchers.toList(), decoders.toList(), null
        )
        // A crossfade of 100 ms replaces the transition; every other field is copied unchanged.
        value.b = q.b_2(
            value.b.a,
            CrossfadeTransition(100),
            value.b.c,
            value.b.d,
            value.b.e,
            value.b.f,
            value.b.g,
            value.b.h,
            value.b.i,
            value.b.j,
            value.b.k,
            value.b.l
        )
        return value.a()
    }
}
