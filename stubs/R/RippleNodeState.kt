// Stands in for the members of material-ripple's RippleNode that R8 inlined into its interaction collector (reached by reflection): h whether its size is known, F handles a press, i the pending presses, e the state layer the stand-in keeps for it, d its alpha, b whether it is bounded.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package R

import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleNode

private fun field(name: String) = RippleNode::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val RippleNode.h: Boolean get() = field("hasValidSize").getBoolean(this)

internal fun RippleNode.F(interaction: PressInteraction) {
    RippleNode::class.java.getDeclaredMethod("handlePressInteraction", PressInteraction::class.java)
        .apply { isAccessible = true }.invoke(this, interaction)
}

@Suppress("UNCHECKED_CAST")
internal val RippleNode.i: MutableObjectList<Any?> get() = field("pendingInteractions").get(this) as MutableObjectList<Any?>

private val stateLayers = java.util.WeakHashMap<RippleNode, C_2>()

internal var RippleNode.e: C_2?
    get() = stateLayers[this]
    set(value) {
        stateLayers[this] = value
    }

internal val RippleNode.d: Any get() = field("rippleAlpha").get(this)

internal val RippleNode.b: Boolean get() = field("bounded").getBoolean(this)
