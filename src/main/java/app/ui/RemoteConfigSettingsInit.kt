/*
 * Remote Config settings that allow a fetch at most once per hour.
 */
package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val RemoteConfigSettingsInit: FirebaseRemoteConfigSettings.Builder.() -> Unit = { minimumFetchIntervalInSeconds = 3600 }
