/*
 * Function reference whose metadata names j_2.createSegment: from a Long id and a nullable
 * previous k_2 it builds and returns a fresh k_2, passing 0 as the third constructor argument on
 * every call.
 */
package app.cancel

import kotlin.jvm.internal.FunctionReferenceImpl
import app.cancel.j_2
import app.cancel.k_2

class SemaphoreSegmentFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, k_2?, Any?> {

    companion object {
        /**
         * Shared instance with arity 2, so callers use this one rather than building their own.
         */
        val instance = SemaphoreSegmentFactory(2, j_2::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }

    override fun invoke(
        p1: Long,
        p2: k_2?,
    ): k_2 {
        val longValue = p1
        val previous = p2
        val segmentSize = j_2.a
        return k_2(longValue, previous, 0)
    }
}
