package app.navigation

import app.voucher.VoucherViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the voucher screen's effects: once a voucher is activated, the screen moves on
 * through [navigator]; a failed activation leaves the user on the screen.
 */
class VoucherEffectCollector(
    private val viewModel: VoucherViewModel,
    private val navigator: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect { effect ->
            if ((effect as? Result<*>)?.isSuccess == true) {
                navigator()
            }
        }
    }
}
