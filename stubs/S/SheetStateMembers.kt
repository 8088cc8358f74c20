// Stands in for R8-renamed members of material3's SheetState: c its anchored-drag state (d its confirmValueChange, g the current value, h the target value, f() the anchors, whose a maps each value to its offset).
package S

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class SheetDragState(private val state: Any) {
    @JvmField val g: State<SheetValue> = derivedStateOf { state.javaClass.getMethod("getCurrentValue").invoke(state) as SheetValue }
    @JvmField val h: State<SheetValue> = derivedStateOf { state.javaClass.getMethod("getTargetValue").invoke(state) as SheetValue }
    @JvmField val d: Function1<*, *> = state.javaClass.getMethod("getConfirmValueChange\$material3_release").invoke(state) as Function1<*, *>

    fun f(): Anchors {
        val anchors = state.javaClass.getMethod("getAnchors").invoke(state)
        val hasAnchor = anchors.javaClass.getMethod("hasAnchorFor", Any::class.java)
        val positionOf = anchors.javaClass.getMethod("positionOf", Any::class.java)
        return Anchors(SheetValue.entries.filter { hasAnchor.invoke(anchors, it) as Boolean }.associateWith { positionOf.invoke(anchors, it) as Float })
    }

    class Anchors(@JvmField val a: Map<SheetValue, Float>)
}

@OptIn(ExperimentalMaterial3Api::class)
val SheetState.c: SheetDragState
    get() = SheetDragState(javaClass.getMethod("getAnchoredDraggableState\$material3_release").invoke(this)!!)
