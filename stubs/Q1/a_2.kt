// Stands in for the R8-renamed androidx.datastore.core.handlers.ReplaceFileCorruptionHandler.
package Q1

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

typealias a_2 = ReplaceFileCorruptionHandler<*>

/** The handler that replaces a corrupt file with [fallback]'s data; kind is the R8 class id. */
fun <T> a_2(kind: Int, fallback: (CorruptionException) -> T): ReplaceFileCorruptionHandler<T> = ReplaceFileCorruptionHandler(fallback)
