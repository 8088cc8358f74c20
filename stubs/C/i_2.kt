// Stands in for R8's "C.i_2" (foundation's LazyListIntervalContent, the LazyListScope that a lazy list fills): a its intervals, b its sticky header indices, g adds one item, h adds count items.
package C

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Composable

typealias i_2 = LazyListScope

/** intervals */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
val LazyListScope.a: IntervalList<*>
    get() = (this as LazyLayoutIntervalContent<*>).intervals

/** intervals.size */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
val IntervalList<*>.b: Int
    get() = size

/** The private _headerIndexes list (no accessor sets it, so it is reached by reflection). */
@Suppress("UNCHECKED_CAST")
var LazyListScope.b: MutableList<Int>?
    get() = headerIndexesField(this).get(this) as MutableList<Int>?
    set(value) = headerIndexesField(this).set(this, value)

private fun headerIndexesField(scope: LazyListScope) =
    scope.javaClass.getDeclaredField("_headerIndexes").apply { isAccessible = true }

/** item(key, contentType, content) */
fun LazyListScope.g(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) =
    item(key, contentType, content)

/** items(count, key, contentType, itemContent) */
fun LazyListScope.h(
    count: Int,
    key: ((index: Int) -> Any)?,
    contentType: (index: Int) -> Any?,
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
) = items(count, key, contentType, itemContent)
