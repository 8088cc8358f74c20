// Stands in for the R8-renamed kotlinx.coroutines.sync.SemaphoreSegment (package-private there): a segment of j_2.a waiter cells.
package app.cancel

import java.util.concurrent.atomic.AtomicReferenceArray

class k_2(@JvmField val id: Long, @JvmField val prev: k_2?, @JvmField val pointers: Int) {
    @JvmField
    val acquirers = AtomicReferenceArray<Any?>(j_2.a)
}
