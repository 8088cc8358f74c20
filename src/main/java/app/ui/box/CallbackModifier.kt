package app.ui.box

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier

/** A modifier that hands the element's layout coordinates to [callback] each time it is placed. */
class CallbackModifier(@JvmField val callback: (Any?) -> Any?) : OnGloballyPositionedModifier {
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        callback(coordinates)
    }
}
