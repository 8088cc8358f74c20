// Stands in for R8's "O.h0_2" (androidx.compose.material ContentColorKt): a is LocalContentColor.
package O

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object h0_2 {
    @JvmField val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
