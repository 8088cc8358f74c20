package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import datasource.UserAppPreferencesDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import serialization.StoreData

/**
 * The app's preferences file. The user's own entries go when they sign out.
 */
class PreferencesStorage(store: P1.h_2) : UserAppPreferencesDataSource {
    @Suppress("UNCHECKED_CAST")
    val store: DataStore<Preferences> = store as DataStore<Preferences>

    suspend fun read(): Preferences = store.data.first()

    override suspend fun clearUserPreferences() {
        store.edit { preferences -> preferences.asMap().keys.filter { it.name.startsWith(USER_PREFIX) }.forEach { preferences.remove(it) } }
    }

    companion object {
        /** Preference names of the signed-in user's own entries start with this. */
        const val USER_PREFIX = "user_"
    }
}

/** The app's three typed stores, read and written on [dispatcher]. */
@Suppress("UNCHECKED_CAST")
class ProtoStorage(
    val dispatcher: CoroutineDispatcher,
    primaryStore: P1.h_2,
    secondaryStore: P1.h_2,
    tertiaryStore: P1.h_2,
) {
    val primary = primaryStore as DataStore<StoreData>
    val secondary = secondaryStore as DataStore<StoreData>
    val tertiary = tertiaryStore as DataStore<StoreData>

    suspend fun get(key: String): String? = primary.data.first().values[key]

    suspend fun put(key: String, value: String) {
        primary.updateData { it.copy(values = it.values + (key to value)) }
    }
}

/** Reads single entries of the preferences file. */
class PreferencesAccessor(store: P1.h_2) {
    @Suppress("UNCHECKED_CAST")
    val store: DataStore<Preferences> = store as DataStore<Preferences>

    suspend fun <T> get(key: Preferences.Key<T>): T? = store.data.first()[key]
}
