// Stands in for R8's "S.t0_2" (material3 SheetState internals): c is its anchored-drag state, whose h holds the current value.
package S

import androidx.compose.runtime.State

open class t0_2(@JvmField val c: Anchored) {
    class Anchored(@JvmField val h: State<u0_2>)
}
