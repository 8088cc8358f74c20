/*
 * A two-argument function reference whose metadata names j_2.createSegment: given a Long id and
 * the previous k_2, which may be null, it returns a new k_2 built from both, with 0 as the third
 * constructor argument.
 */
package app.cancel

import kotlin.jvm.internal.FunctionReferenceImpl
import app.cancel.j_2
import app.cancel.k_2

class SemaphoreSegmentCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Long, k_2?, Any?> {

    companion object {
        /**
         * Shared instance; its constructor arguments give the arity of 2, the owning class, the
         * name and the JVM signature.
         */
        val instance = SemaphoreSegmentCreator(2, j_2::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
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
