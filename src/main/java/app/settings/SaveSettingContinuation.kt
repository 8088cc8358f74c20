package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Stores the user's ISP in the settings, for the API client's headers. */
class SaveSettingContinuation(private val ispName: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[ISP_NAME] = ispName
    }

    companion object {
        val ISP_NAME = stringPreferencesKey("isp_name")
    }
}
