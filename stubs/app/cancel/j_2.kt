// Stands in for the R8-renamed kotlinx.coroutines.sync.SemaphoreKt (a: SEGMENT_SIZE, read from the same system property).
package app.cancel

object j_2 {
    @JvmField
    val a: Int = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16)
}
