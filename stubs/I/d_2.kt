// Stands in for R8's "I.d_2" (foundation CornerSize(dp)).
package I

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

typealias d_2 = CornerSize

fun d_2(size: Float): CornerSize = CornerSize(size.dp)
