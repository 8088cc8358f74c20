package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's preferences (language, family mode, ISP) over the settings store.
 */
class PreferencesSource(val repository: SettingsStore) {
    private val store: DataStore<Preferences> get() = repository.store

    /** The chosen language, English until one is chosen. */
    fun localeCode(): String = runBlocking { store.data.first()[LOCALE_CODE] } ?: "en"

    suspend fun setLocaleCode(code: String) {
        store.edit { it[LOCALE_CODE] = code }
    }

    suspend fun setSafeMode(enabled: Boolean) {
        store.edit { it[SAFE_MODE] = enabled }
    }

    companion object {
        val LOCALE_CODE = stringPreferencesKey("locale_code")
        val SAFE_MODE = booleanPreferencesKey("safe_mode")
    }
}
