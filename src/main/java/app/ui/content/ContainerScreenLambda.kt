/*
 * Captures every argument of a container screen and, when invoked with a composer, replays them
 * into ContainerScreens.ContainerScreen, so the screen can be passed around as a two-argument
 * composable function.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import app.category.CategoryDataState
import callback.Callback2
import callback.ValueCallback2
import container.ContainerScreens
import kotlin.jvm.internal.Lambda
import runtime.ComposerUtils

class ContainerScreenLambda(
    @JvmField val url: String,
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val uiState: CategoryDataState,
    @JvmField val enabled: Boolean,
    @JvmField val onPrimaryAction: Callback2,
    secondaryAction: Callback2,
    @JvmField val onValue: ValueCallback2,
    @JvmField val poolType: Int,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Requires secondaryAction to be a FunctionReferenceImpl, or this cast throws
     * ClassCastException; invoke casts it back to Callback2.
     */
    @JvmField val onSecondaryAction: kotlin.jvm.internal.FunctionReferenceImpl = secondaryAction as kotlin.jvm.internal.FunctionReferenceImpl

    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; the flags come from the stored changed value with its
        // lowest bit set, so changed = 4 gives changedFlags(5).
        val flags = ComposerUtils.changedFlags(changed or 1)
        ContainerScreens.ContainerScreen(url, content, uiState, enabled, onPrimaryAction, onSecondaryAction as Callback2, onValue, poolType, composer, flags, defaults)
    }
}
