// Stands in for Compose ui-graphics' ImageVector.Builder in its compiled form (sizes as Float, tint packed, default mask), under the invented name "app.vector.VectorBuilder".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/** The default mask's bits 5 and 6 leave the tint colour and its blend mode at their defaults. */
class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val builder = ImageVector.Builder(
        name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (defaults and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** ImageVector.Builder.addPath(nodes, fill = fill), the rest at their defaults. */
        @JvmStatic fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fill: Brush): VectorBuilder {
            builder.builder.addPath(pathData = nodes, fill = fill)
            return builder
        }
    }
}
