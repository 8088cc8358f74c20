package app.episodes.ui

import app.page.ErrorDismissed
import app.page.RetryRequested

/**
 * Callback that dispatches a fixed page event; [kind] selects the event.
 */
class DispatchUnitAction(
    private val dispatch: (Any) -> Unit,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // 0 retries; every other value, negatives included, dismisses the error.
        when (kind) {
            0 -> dispatch(RetryRequested)
            else -> dispatch(ErrorDismissed)
        }
    }
}
