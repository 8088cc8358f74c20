// Stands in for a Facebook SDK feature switch under its R8 name: b whether it is on, a() starts it.
package Da

import java.util.concurrent.atomic.AtomicBoolean

object k_2 {
    @JvmField val b = AtomicBoolean(false)

    @JvmStatic fun a() {}
}
