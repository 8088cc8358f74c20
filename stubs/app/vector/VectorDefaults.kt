// Stands in for Compose ui-graphics' vector defaults (VectorKt.DefaultFillType), under the invented name "app.vector.VectorDefaults".
package app.vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

object VectorDefaults {
    val defaultFill: PathFillType = DefaultFillType
}
