package app.ui.state

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import app.ui.ComposableLambdaWrapper
import app.ui.paging.Analytics
import lowered.composeIn

/**
 * The grid's paging effect (Analytics.loadNextPageEffect) as compiled code calls it: [onLoadMore]
 * runs each time the grid scrolls to within [threshold] items of its end; it redraws itself
 * through ComposableLambdaWrapper's kind 7.
 */
fun ItemsStateContent(state: LazyGridState, threshold: Int, onLoadMore: () -> Any?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1_846_170_217)
    composeIn(restart) { Analytics.loadNextPageEffect(state, threshold) { onLoadMore() } }
    restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(state, threshold, onLoadMore, changed, 7))
}
