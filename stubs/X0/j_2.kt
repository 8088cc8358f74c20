// Stands in for R8's "X0.j_2", one name for two classes: Compose ui-text's typeface dirty tracker (b the flow of its resolved state) and kotlin-reflect's lazy erasure holder (c its type-parameter eraser).
package X0

open class j_2(@JvmField val b: kotlinx.coroutines.flow.StateFlow<*>?) {
    @JvmField var c: Any? = null
}
