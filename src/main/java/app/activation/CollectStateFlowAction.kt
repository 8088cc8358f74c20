/*
 * Keeps a collector on the lifecycle tracker's events, ignoring each event.
 */
package app.activation

import kotlinx.coroutines.flow.asSharedFlow

internal suspend fun collectStateFlowAction(viewModel: MainViewModel) {
    viewModel.lifecycleTracker.events.asSharedFlow().collect { }
}
