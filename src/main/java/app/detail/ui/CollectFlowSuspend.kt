/*
 * Wraps collection of OtpViewModel.events as a raw (CoroutineScope, Continuation) function, and
 * passes each event through an EventCollector built from onEvent and 5.
 */
package app.detail.ui

import app.core.events.EventCollector
import app.otp.OtpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CollectFlowSuspend(
    private val viewModel: OtpViewModel,
    private val onEvent: Function0<*>,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Block of a LaunchedEffect: collects the view model's events until cancelled.
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun collect() {
        viewModel.events.collect(EventCollector(onEvent, 5))
    }
}
