// Stands in for R8's "S1.b_2" (androidx.datastore's PreferenceDataStoreSingletonDelegate): the one preferences store of a name, made through preferencesDataStore.
package S1

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates to preferencesDataStore, wrapping a non-null handler as a ReplaceFileCorruptionHandler
 * whose result is cast to Preferences.
 */
class b_2<T>(
    name: String,
    corruptionHandler: Q1.a_2<T>?,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> by preferencesDataStore(
    name,
    corruptionHandler?.let { handler -> ReplaceFileCorruptionHandler { error -> handler.i(error) as Preferences } },
    produceMigrations,
    scope,
)
