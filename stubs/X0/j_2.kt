// Stands in for R8's "X0.j_2", one name for two classes: Compose ui-text's typeface dirty tracker (b the flow of its resolved state; c the typeface resolved first, next the older link) and kotlin-reflect's lazy erasure holder (c its type-parameter eraser).
package X0

open class j_2(@JvmField val b: kotlinx.coroutines.flow.StateFlow<*>?) {
    @JvmField var c: Any? = null

    /** The dirty tracker's link: a resolved typeface state ([c] its typeface when made) before [next]. */
    constructor(resolved: androidx.compose.runtime.State<Any>, next: j_2?) : this(null) {
        c = resolved.value
        this.next = next
    }

    @JvmField var next: j_2? = null
}
