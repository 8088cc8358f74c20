// Stands in for the R8-renamed kotlin.collections.CollectionsKt (toList as e0); n, merged under the same name, is foundation's LazyList composable in its compiled form; b is the app's full-width action button (label, font size, test tag, click) in its compiled form.
package xa

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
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

    /** The action button: [label] in [fontSize] (packed sp), [enabled] or not, tagged [testTag], running [onClick]; the four defaulted slots (bits 5 to 8 of [defaults]) are left as the library's. */
    @JvmStatic
    fun b(
        label: String, modifier: Modifier?, enabled: Boolean, loading: Boolean, outlined: Boolean, icon: Any?, shape: Any?, colors: Any?,
        textColor: Any?, fontSize: Long, testTag: String, onClick: Function0<*>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = lowered.composeIn(composer, changed) {
        androidx.compose.material3.Button(
            onClick = { onClick.invoke() },
            modifier = (modifier ?: Modifier).testTag(testTag),
            enabled = enabled && !loading,
            colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = theme.LocalAppColors.current.accent),
        ) { androidx.compose.material3.Text(label, fontSize = lowered.Packed.textUnit(fontSize)) }
    }
}
