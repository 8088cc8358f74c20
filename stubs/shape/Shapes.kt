// Stands in for Compose ui-graphics' RectangleShape under the name "shape.Shapes".
package shape

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    /** RectangleShape */
    @JvmField val defaultShape: Shape = RectangleShape
}
