// Stands in for R8's "E.S_2" (foundation's LazyLayoutItemProvider): e is Item(index, key) in its compiled form.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package E

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import lowered.composeIn

/** Item(index, key) with its flags. */
fun LazyLayoutItemProvider.e(index: Int, key: Any?, composer: Composer, changed: Int) = composeIn(composer, changed) {
    Item(index, key!!)
}
