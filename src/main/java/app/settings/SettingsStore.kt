package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's preferences file. */
class SettingsStore(val store: DataStore<Preferences>)
