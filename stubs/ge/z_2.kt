// Stands in for R8's "ge.z_2" (kotlinx.coroutines flow SafeCollector): k is the collect context.
package ge

import kotlin.coroutines.CoroutineContext

open class z_2(@JvmField val k: CoroutineContext)
