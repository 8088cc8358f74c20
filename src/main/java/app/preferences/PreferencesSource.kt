package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app1001.common.domain.model.ApplicationPreferences
import kotlinx.coroutines.runBlocking

/**
 * The app's preferences (language, family mode, ISP, country) over the settings store.
 */
class PreferencesSource(val repository: SettingsStore) {
    private val store: DataStore<Preferences> get() = repository.store

    /** The chosen language, English until one is chosen. */
    fun localeCode(): String = runBlocking { store.data.first()[LOCALE_CODE] } ?: "en"

    /** The preferences as they change. */
    val values: Flow<ApplicationPreferences> get() = store.data.map { ApplicationPreferences(it[LOCALE_CODE] ?: "en") }

    /** The preferences now. */
    fun currentValue(): ApplicationPreferences = ApplicationPreferences(localeCode())

    suspend fun setLocaleCode(code: String) {
        store.edit { it[LOCALE_CODE] = code }
    }

    /** Whether only family-safe content is shown. */
    suspend fun safeMode(): Boolean = store.data.first()[SAFE_MODE] ?: false

    suspend fun setSafeMode(enabled: Boolean) {
        store.edit { it[SAFE_MODE] = enabled }
    }

    /** The country code kept in the preferences, empty until one is kept. */
    val countryCode: Flow<String> get() = store.data.map { it[COUNTRY_CODE].orEmpty() }

    companion object {
        val COUNTRY_CODE = stringPreferencesKey("country_code")
        val LOCALE_CODE = stringPreferencesKey("locale_code")
        val SAFE_MODE = booleanPreferencesKey("safe_mode")
    }
}
