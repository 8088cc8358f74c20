// Stands in for R8's "B.o_2" (foundation-layout Arrangement): fields a..f are Start, End, Top, Bottom, Center, SpaceEvenly, and g SpaceBetween; g(space) is spacedBy.
package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object o_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** spacedBy(space.dp) */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
