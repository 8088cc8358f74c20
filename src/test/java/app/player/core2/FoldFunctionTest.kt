/*
 * Checks FoldFunction as the operation that folds the elements of one CoroutineContext into
 * another.
 */
package app.player.core2

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class FoldFunctionTest {
    @Suppress("UNCHECKED_CAST")
    private fun merge(base: CoroutineContext, added: CoroutineContext): CoroutineContext =
        added.fold(base, FoldFunction(2) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext)

    @Test
    fun mergingContextsKeepsTheLastElementOfEachKey() {
        val job = Job()
        // Each key keeps the last element given: the added name replaces the base's, the job is
        // new and the dispatcher stays, which makes three elements.
        val merged = merge(Dispatchers.Unconfined + CoroutineName("first"), CoroutineName("second") + job)

        assertEquals(CoroutineName("second"), merged[CoroutineName])
        assertSame(job, merged[Job])
        assertSame(Dispatchers.Unconfined, merged[ContinuationInterceptor])
        assertEquals(3, merged.fold(0) { count, _ -> count + 1 })
    }
}
