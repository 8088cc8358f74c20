// Stands in for the R8-renamed androidx.datastore.core.DataStoreFactory (create without migrations).
package P1

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Takes no migrations, unlike DataStoreFactory.create, and adapts the b_2 handler into a
 * ReplaceFileCorruptionHandler.
 */
object i_2 {
    @Suppress("UNCHECKED_CAST")
    fun <T> a(serializer: Serializer<T>, handler: b_2, scope: CoroutineScope, produceFile: () -> File): DataStore<T> =
        DataStoreFactory.create(serializer, ReplaceFileCorruptionHandler { handler.i(it) as T }, emptyList(), scope, produceFile)
}
