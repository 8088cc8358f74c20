package app.compose.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import composables.ModifierParams

import content.ContentLayout

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import observers.StateObserverLayout

import runtime.ComposeRuntime

import stdlib.Unit

/**
 * Recomposes one of two layouts with the captured arguments, chosen by [variant].
 *
 * @param modifier The modifier to be applied to the layout.
 * @param content The UI content to be displayed within the layout.
 * @param changed The flags indicating the composition state for optimization.
 * @param variant 0 for [StateObserverLayout.observeState], otherwise [ContentLayout.Content].
 */
class ContentWrapper(
    @JvmField val modifier: Modifier,
    @JvmField val content: ModifierParams,
    @JvmField val changed: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), Function2<Composer, Int, Any?> {
    override fun invoke(p1: Composer, p2: Int): Any? {
        // Only variant 0 selects observeState. Any other value, negatives included, falls through
        // to ContentLayout.Content.
        return when (variant) {
            0 -> {
                // changed or 1 sets the force bit so the restarted layout recomposes rather than
                // skipping. p2 from the caller is not used.
                val flags = ComposeRuntime.updateChangedFlags(changed or 1)
                StateObserverLayout.observeState(modifier, content, p1, flags)
                Unit.INSTANCE
            }

            else -> {
                val flags = ComposeRuntime.updateChangedFlags(changed or 1)
                ContentLayout.Content(modifier, content, p1, flags)
                Unit.INSTANCE
            }
        }
    }
}
