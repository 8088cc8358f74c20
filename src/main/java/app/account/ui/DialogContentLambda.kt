/*
 * Stores the arguments for either a MessageDialog call or a ToggleItem call, and replays the call
 * its kind selects when invoked with a Composer. The private constructor takes every field, and
 * the two public ones decide which value fills the shared argument slot.
 */
package app.account.ui

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import app.controls.ToggleItem
import app.dialog.MessageDialog

/** Re-invokes [MessageDialog] or [ToggleItem] with the captured arguments on recomposition. */
class DialogContentLambda private constructor(
    val kind: Int,
    val argument: Any,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val number: Int,
    val mask: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Toggle form: kind is fixed at 2, so argument holds the Modifier and invoke takes the
     * ToggleItem branch.
     */
    constructor(
        number: Int,
        mask: Int,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean
    ) : this(2, modifier, enabled, onClick, number, mask)

    /**
     * Dialog form: argument holds onDismiss, so kind must be 0 or 1, because any other value
     * reaches the ToggleItem branch and casts the lambda to Modifier.
     */
    constructor(
        number: Int,
        enabled: Boolean,
        onClick: () -> Unit,
        onDismiss: () -> Unit,
        mask: Int,
        kind: Int
    ) : this(kind, onDismiss, enabled, onClick, number, mask)

    /**
     * argument is typed Any, so both casts back from it are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> MessageDialog(
                number,
                enabled,
                onClick,
                argument as () -> Unit,
                composer,
                updateChangedFlags(mask or 1)
            )

            1 -> MessageDialog(
                number,
                enabled,
                onClick,
                argument as () -> Unit,
                composer,
                updateChangedFlags(mask or 1)
            )

            else -> ToggleItem(
                argument as Modifier,
                enabled,
                onClick,
                composer,
                updateChangedFlags(number or 1),
                mask
            )
        }
    }
}
