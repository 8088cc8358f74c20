// Stands in for R8's "x.i_2" (a lazy list's item scope, R8-renamed): a holds its items; a(state, composer, changed) draws them in a lazy column over state.
package x

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import lowered.composeIn

class i_2 {
    /** The items, each a composable as compiled code holds one. */
    @JvmField val a: MutableList<(Composer, Int) -> Unit> = mutableListOf()

    fun a(state: LazyListState, composer: Composer, changed: Int) = composeIn(composer, changed) {
        val items = a.toList()
        LazyColumn(state = state) {
            items(items.size) { index -> items[index](androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
