/*
 * Stores the arguments of one ToggleStatus call so that its recompose scope can replay the call.
 * The enabled and checked values and both callbacks are passed back in the order they were
 * captured.
 */
package app.account.ui

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags
import app.ui.callback.Callback2
import app.ui.toggle.ToggleStatus

// Restarts ToggleStatus with the captured arguments when its scope recomposes.
class ToggleUpdateLambda(
    private val enabled: Boolean,
    private val onClick: Callback2,
    private val onSecondary: Callback2,
    private val checked: Boolean,
    private val changedFlags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the flags captured at construction, so 6 becomes 7. The result then goes
        // through updateChangedFlags before ToggleStatus is called.
        val flags = updateChangedFlags(changedFlags or 1)
        ToggleStatus(
            enabled,
            onClick,
            onSecondary,
            checked,
            composer,
            flags,
        )
    }
}
