/*
 * Uses label so that clearDownloads runs only on the first pass, and a call made with label 1 goes
 * straight to the state update.
 */
package app.splash

/**
 * Runs the repository call, then marks the splash request as completed.
 */
internal class ResetSplashStateSuspend(
    private val viewModel: SplashViewModel,
) {
    private var label = 0

    suspend fun invokeSuspend(result: Any?) {
        if (label == 0) {
            val repo = viewModel.repository
            label = 1
            repo.clearDownloads()
        }

        var value: SplashState
        val stateFlow = viewModel.state
        // Retries until compareAndSet succeeds, so changes written concurrently to other fields
        // are kept.
        do {
            value = stateFlow.value
        } while (!stateFlow.compareAndSet(value, value.copy(requestCompleted = true)))
    }
}
