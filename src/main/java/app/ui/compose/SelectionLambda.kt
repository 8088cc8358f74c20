@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import androidx.compose.foundation.magnifier
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/**
 * A composed modifier's factory; kind 6: a text field's magnifier, shown at the animated
 * position [first] gives (an Offset), its size reported to [second].
 */
class SelectionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val center = first as () -> Any?
        val onSizeChanged = second as (Any?) -> Any?
        return modifier.animatedSelectionMagnifier(
            magnifierCenter = { center() as Offset },
            platformMagnifier = { animatedCenter ->
                Modifier.magnifier(sourceCenter = { animatedCenter() }, onSizeChanged = { onSizeChanged(it) })
            },
        )
    }
}
