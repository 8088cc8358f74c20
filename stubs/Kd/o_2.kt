// Stands in for R8's "Kd.o_2" (kotlin-reflect's internal TypeParameterUpperBoundEraser): c its erasure counter, r the default erasure, s the erased upper bound, z the substituted bounds.
package Kd

import java.util.concurrent.atomic.AtomicInteger

abstract class o_2 {
    @JvmField val c: Any = AtomicInteger()

    /** The merged holder's other field (a context where R8 merged a context holder in). */
    @JvmField var b: Any? = null

    abstract fun r(attributes: kd.a_2): Ld.v_2
    abstract fun s(parameter: Wc.T_2, attributes: kd.a_2): Ld.v_2
    abstract fun z(substitutor: Ld.X_2, bounds: List<Ld.v_2>, attributes: kd.a_2): Collection<Any?>
}
