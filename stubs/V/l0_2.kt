// Stands in for R8's "V.l0_2" (Compose runtime Recomposer internals): b its lock, r its state, g the pending invalidations, t() the frame continuation to resume, c its effect job, d its close cause, o the work continuation, v the running recomposers.
package V

import kotlinx.coroutines.flow.MutableStateFlow

open class l0_2 {
    @JvmField val b = Any()
    @JvmField val r = MutableStateFlow(g0_2.Idle)
    @JvmField val g = Invalidations()

    @JvmField var c: kotlinx.coroutines.Job? = null
    @JvmField var d: Throwable? = null
    @JvmField var o: Any? = null

    open fun t(): Any? = null

    companion object {
        @JvmField val v = MutableStateFlow(emptySet<Any>())
    }

    class Invalidations {
        val values = mutableListOf<Any?>()
        fun a(value: Any?) { values.add(value) }
    }
}
