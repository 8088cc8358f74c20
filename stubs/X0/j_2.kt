// Stands in for R8's "X0.j_2" (Compose ui-text typeface dirty tracker): b is the flow of its resolved state.
package X0

open class j_2(@JvmField val b: kotlinx.coroutines.flow.StateFlow<*>)
