// Stands in for the R8-renamed kotlinx.coroutines.internal.ContextScope (its context is field a).
package he

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class e_2(@JvmField val a: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = a
}
