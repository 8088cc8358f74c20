// Stands in for the R8-renamed kotlin.collections.CollectionsKt (toList as e0); n, merged under the same name, is foundation's LazyList composable in its compiled form.
package xa

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import lowered.Lowered

object m_2 {
    @JvmStatic
    fun <T> e0(items: Iterable<T>): List<T> = items.toList()

    /** LazyList(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, beyondBoundsItemCount, alignments, arrangements, content, composer, changed flags, defaults) */
    @JvmStatic
    fun n(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        isVertical: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        beyondBoundsItemCount: Int,
        horizontalAlignment: Alignment.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        verticalAlignment: Alignment.Vertical?,
        horizontalArrangement: Arrangement.Horizontal?,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        Lowered.call(
            "androidx.compose.foundation.lazy.LazyListKt", "LazyList",
            modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, beyondBoundsItemCount,
            horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content, composer, changed, changed1, default,
        )
    }
}
