// Stands in for foundation's RoundedCornerShape(dp) under the name "shapes.RoundedShapes".
package shapes

import androidx.compose.ui.graphics.Shape

object RoundedShapes {
    /** RoundedCornerShape(radius.dp) */
    @JvmStatic
    fun rounded(radius: Float): Shape = I.g_2.a(radius)
}
