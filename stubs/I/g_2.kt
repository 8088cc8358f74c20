// Stands in for R8's "I.g_2" (foundation's RoundedCornerShape functions): a(radius) a shape rounded by radius dp, a the circle shape.
package I

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmField val a: Shape = CircleShape

    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
