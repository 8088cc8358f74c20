// Stands in for R8's "ge.a_2" (kotlinx.coroutines' internal AbortFlowException): a carries the owner marker.
package ge

import kotlinx.coroutines.CancellationException

class a_2(@JvmField val a: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
