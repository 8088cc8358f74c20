// Stands in for Compose ui-graphics' Color.Transparent in its packed form under the name "graphics.Color2".
package graphics

import androidx.compose.ui.graphics.Color

object Color2 {
    /** Color.Transparent, packed. */
    @JvmField val TRANSPARENT: Long = lowered.Packed.value(Color.Transparent)
}
