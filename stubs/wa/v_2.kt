// Stands in for the Facebook SDK's GraphRequestBatch under its R8 name: c its requests, b its id.
package wa

import java.util.concurrent.atomic.AtomicInteger

class v_2(@JvmField val c: List<t_2>) : java.util.AbstractList<t_2>() {
    @JvmField val b: String = ids.incrementAndGet().toString()

    override val size: Int get() = c.size

    override fun get(index: Int): t_2 = c[index]

    private companion object {
        val ids = AtomicInteger()
    }
}
