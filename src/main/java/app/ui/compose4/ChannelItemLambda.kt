/*
 * Holds every argument of one channel list entry. When Compose later calls it with a composer, it
 * draws the entry again through CastStateReducer.StreamListEntry with the same values.
 */
package app.ui.compose4

import androidx.compose.runtime.Composer
import callbacks.Callback2
import callbacks.ValueCallback2
import channels.CastStateReducer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import model.ChannelEntry
import runtime.ComposeOps

/**
 * Recomposes the channel list entry with the captured arguments.
 */
class ChannelItemLambda(
    @JvmField val isActive: Boolean,
    @JvmField val items: List<Any?>,
    @JvmField val onSelected: ValueCallback2<*, *>,
    @JvmField val onAction: Callback2<*>,
    @JvmField val entry: ChannelEntry,
    @JvmField val updateFlags: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                // Every variant takes this same path. Bit 0 is set on the captured flags before
                // ComposeOps.updateChangedFlags adjusts them, and the int Compose passes as p2 is
                // ignored.
                val changedFlags = ComposeOps.updateChangedFlags(updateFlags or 1)
                CastStateReducer.StreamListEntry(isActive, items, onSelected, onAction, entry, p1, changedFlags)
            }

            else -> {
                val changedFlags = ComposeOps.updateChangedFlags(updateFlags or 1)
                CastStateReducer.StreamListEntry(isActive, items, onSelected, onAction, entry, p1, changedFlags)
            }
        }
    }
}
