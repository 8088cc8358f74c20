package config

import androidx.datastore.preferences.core.stringPreferencesKey
import preferences.PreferencesAccessor

/** Reads configuration values kept in the preferences file. */
class ConfigReader(val accessor: PreferencesAccessor) {
    suspend fun read(name: String): String? = accessor.get(stringPreferencesKey(name))
}
