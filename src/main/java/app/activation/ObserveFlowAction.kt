/*
 * For each application state, observes its player state and sends each reported value on as a
 * navigation event.
 */
package app.activation

internal suspend fun observeFlowAction(viewModel: MainViewModel) {
    // The collect call suspends until the calling coroutine is cancelled.
    viewModel.applicationObserver.state.collect {
        it.playerStateVModel.observeState {
                 viewModel.setEvent(
                     PlayerViewEvent.NavigateTo(
                         it
                     )
                 )

        }
    }
}
