// Stands in for foundation's LazyListState (its scrollToItem), under the name the app's code gives it.
package app.ui

import androidx.compose.foundation.lazy.LazyListState

typealias SuspendableLoader = LazyListState

/** Scrolls [state] so that the item at [index] is first. */
suspend fun LazyListState.Companion.scrollTo(state: LazyListState, index: Int) = state.scrollToItem(index)
