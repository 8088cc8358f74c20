// Stands in for the Android SharedPreferences change listener under the name "app.continuation.PreferenceChangeListener".

package app.continuation

internal typealias PreferenceChangeListener = android.content.SharedPreferences.OnSharedPreferenceChangeListener
