// Stands in for Compose material Typography's composition local and styles under the names the app's code gives them.
package material

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/** The body text style (body1). */
val Typography.bodyStyle: TextStyle get() = body1

object TypeScaleLocals {
    val typeScale: ProvidableCompositionLocal<Typography> get() = TypographyLocal.get()
}
