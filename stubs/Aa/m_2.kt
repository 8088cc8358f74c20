// Stands in for the R8-renamed androidx.datastore.preferences.core.PreferencesKt (edit).
package Aa

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object m_2 {
    suspend fun z(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)
}
