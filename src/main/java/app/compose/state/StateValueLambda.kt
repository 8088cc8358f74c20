package app.compose.state

import androidx.compose.ui.geometry.Offset
import animation.*

import functions.Callback2

import kotlin.jvm.internal.Lambda

import stdlib.Unit


/**
 * Mode 0 returns a copy of the holder's current value; any other mode clears its active flag.
 */
class StateValueLambda(
    @JvmField val mode: Int,
    @JvmField val holder: StateHolderBox
) : Lambda<Any?>(0), Callback2<Any?> {
    override fun invoke(): Any? {
        return if (mode == 0) {
            // Return the Offset held in the state (an Offset, a value: the caller gets its own copy)
            holder.currentValue.value as Offset
        } else {
            // Set the active flag to false
            holder.active = false
            Unit.INSTANCE
        }
    }
}
