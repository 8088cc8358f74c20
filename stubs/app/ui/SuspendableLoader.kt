// Stands in for foundation's LazyListState scroll (its scrollToItem) in the form the app's code calls it.
package app.ui

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls [state] so that the item at [index] is first. */
suspend fun LazyListState.Companion.scrollTo(state: LazyListState, index: Int) = state.scrollToItem(index)
