// Stands in for R8's "V.l0_2" (Compose runtime Recomposer internals): b its lock, r its state, g the pending invalidations, t() the frame continuation to resume.
package V

import kotlinx.coroutines.flow.MutableStateFlow

open class l0_2 {
    @JvmField val b = Any()
    @JvmField val r = MutableStateFlow(g0_2.Idle)
    @JvmField val g = Invalidations()

    open fun t(): Any? = null

    class Invalidations {
        val values = mutableListOf<Any?>()
        fun a(value: Any?) { values.add(value) }
    }
}
