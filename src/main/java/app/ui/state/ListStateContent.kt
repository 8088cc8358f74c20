package app.ui.state

import androidx.compose.runtime.Composer
import app.ui.ComposableLambdaWrapper
import app.ui.ListState
import lowered.composeIn
import ui.LoadMoreEffect

/**
 * LoadMoreEffect as compiled code calls it: [onLoadMore] runs each time the list's last visible
 * item comes within [buffer] items of its end; it redraws itself through ComposableLambdaWrapper's
 * kind 6.
 */
fun ListStateContent(state: ListState, buffer: Int, onLoadMore: () -> Any?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1_846_170_216)
    composeIn(restart) { LoadMoreEffect(state, buffer) { onLoadMore() } }
    restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(state, buffer, onLoadMore, changed, 6))
}
