// Stands in for R8's "C.i_2" (foundation's LazyListIntervalContent, the LazyListScope that a lazy list fills): g adds one item, h adds count items, stickyHeader a pinned one, each running the lowered composable content it is given.
package C

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** item(key, contentType, content) */
fun LazyListScope.g(key: Any?, contentType: Any?, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, currentComposer, 0) }

/** stickyHeader(key, contentType, content) */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun LazyListScope.stickyHeader(key: Any?, contentType: Any?, content: ComposableLambda) =
    stickyHeader(key, contentType) { content.invoke(this, currentComposer, 0) }

/** items(count, key, contentType, itemContent) */
fun LazyListScope.h(
    count: Int,
    key: ((index: Int) -> Any)?,
    contentType: (index: Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
