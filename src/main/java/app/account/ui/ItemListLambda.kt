/*
 * Captures the arguments of one AccountList call and replays that call each time it is invoked
 * with a Composer.
 */
package app.account.ui

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags
import app.lists.AccountList

/** Re-invokes [AccountList] with the captured arguments on recomposition. */
class ItemListLambda(
    val items: List<Account>,
    val enabled: Boolean,
    val onItemClick: (Account) -> Unit,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Both branches pass identical arguments, so kind does not change the output. The flags
        // passed are changedFlags with bit 0 set, so 4 becomes 5.
        when (kind) {
            0 -> AccountList(
                items,
                enabled,
                onItemClick,
                onDismiss,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            else -> AccountList(
                items,
                enabled,
                onItemClick,
                onDismiss,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
