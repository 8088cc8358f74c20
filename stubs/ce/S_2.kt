// Stands in for the R8-renamed kotlinx.coroutines.Dispatchers (c is IO).
package ce

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object S_2 {
    @JvmField val c: CoroutineDispatcher = Dispatchers.IO
}
