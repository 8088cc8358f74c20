// Stands in for R8's "I5.h_2" (coil SizeResolver): a is its size() under its R8 name, taking the caller's continuation.
package I5

import coil.size.Size
import coil.size.SizeResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface h_2 : SizeResolver {
    fun a(continuation: Continuation<Any?>): Any?

    override suspend fun size(): Size = suspendCoroutineUninterceptedOrReturn<Any?> { a(it) } as Size
}
