/*
 * Holds the arguments for one ConfirmDialog call and replays that call each time the object is
 * invoked with a Composer.
 */
package app.account.ui

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags
import app.dialogs.ConfirmDialog

/** Re-invokes [ConfirmDialog] with the captured arguments on recomposition. */
class ConfirmDialogLambda(
    val enabled: Boolean,
    val onConfirmClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Flags come from the captured changedFlags with bit 0 set, not from the changed
        // parameter.
        ConfirmDialog(
            enabled,
            onConfirmClick,
            onCancelClick,
            onDismiss,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
