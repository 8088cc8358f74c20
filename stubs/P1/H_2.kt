// Stands in for the R8-renamed SingleProcessDataStore of androidx.datastore.core 1.0 (built through DataStoreFactory).
package P1

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope

class H_2<T>(
    produceFile: () -> File,
    serializer: Serializer<T>,
    initTasks: List<d_2<T>>,
    handler: ReplaceFileCorruptionHandler<T>,
    scope: CoroutineScope,
) : DataStore<T> by DataStoreFactory.create(serializer, handler, initTasks.flatMap { it.migrations }, scope, produceFile)
