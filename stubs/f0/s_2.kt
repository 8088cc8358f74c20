// Stands in for R8's "f0.s_2" (runtime SnapshotStateObserver internals): b the pending change sets, a the executor of drains.
package f0

import java.util.concurrent.atomic.AtomicReference

open class s_2(@JvmField val a: Function1<Function0<Unit>, Unit>) {
    @JvmField val b = AtomicReference<Any?>(null)

    companion object {
        /** Whether a drain has to be scheduled for [observer]. */
        @JvmStatic fun a(observer: s_2): Boolean = observer.b.get() != null
    }
}
