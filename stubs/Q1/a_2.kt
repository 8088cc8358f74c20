// Stands in for the R8-renamed androidx.datastore.core.handlers.ReplaceFileCorruptionHandler: a P1.b_2 whose fallback data replaces a corrupt file; kind is the R8 class id.
package Q1

import androidx.datastore.core.CorruptionException

class a_2<T>(kind: Int, private val produceNewData: (CorruptionException) -> T) : P1.b_2 {
    override fun i(error: CorruptionException): Any? = produceNewData(error)
}
