// Stands in for R8's "w.b0_2" (foundation's IndicationModifier, internal to the library): draws the content, then its indication instance over it.
package w

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** [instance] is the library's (deprecated) IndicationInstance. */
class b0_2(@JvmField val instance: Any) : DrawModifier {
    override fun ContentDrawScope.draw() {
        lowered.Lowered.callMember(instance, "drawIndication", this)
    }
}
