// Stands in for foundation's CornerSize(percent) under the name "shape.Corner".
package shape

import androidx.compose.foundation.shape.CornerSize

/** A corner size of [percent] percent of the shape's shorter side. */
fun Corner(percent: Int): CornerSize = CornerSize(percent)
