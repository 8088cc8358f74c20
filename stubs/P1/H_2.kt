// Stands in for the R8-renamed SingleProcessDataStore of androidx.datastore.core 1.0 (built through DataStoreFactory, its corruption handler a P1.b_2); g its state, c() its file, j and k the files in use and their lock.
package P1

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
class H_2<T>(
    private val produceFile: () -> File,
    serializer: Serializer<T>,
    initTasks: List<d_2<T>>,
    handler: b_2,
    scope: CoroutineScope,
) : DataStore<T> by DataStoreFactory.create(serializer, ReplaceFileCorruptionHandler { handler.i(it) as T }, initTasks.flatMap { it.migrations }, scope, produceFile) {
    @JvmField val g = MutableStateFlow<Any?>(null)

    fun c(): File = produceFile()

    companion object {
        @JvmField val j: MutableSet<String> = HashSet()
        @JvmField val k = Any()
    }
}
