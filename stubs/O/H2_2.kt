// Stands in for R8's "O.H2_2" (foundation's Orientation, under the name R8 gave it beside the material swipeable): b is Horizontal.
package O

import androidx.compose.foundation.gestures.Orientation

object H2_2 {
    @JvmField val a: Orientation = Orientation.Vertical
    @JvmField val b: Orientation = Orientation.Horizontal
}
