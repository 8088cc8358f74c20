/*
 * Collects viewModel.flow with a kind-0 SplashEventCollector, so onComplete runs each time
 * SplashAction.Start is emitted, and label records whether collection has started.
 */
package app.splash

import kotlin.coroutines.Continuation

internal class CollectSplashEventsSuspend(
    private val viewModel: SplashViewModel,
    private val onComplete: () -> Unit,
    continuation: Continuation<Unit>?,
) {
    private var label = 0

    suspend fun invokeSuspend(result: Any?) {
        when (label) {
            0 -> {
                val flow = viewModel.flow
                val collector = SplashEventCollector(onComplete, 0)
                // The label is set before collect, so a later call with label 1 returns without
                // collecting a second time.
                label = 1
                flow.collect(collector)
                return
            }
            1 -> Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
