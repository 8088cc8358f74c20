// Stands in for R8's "n0.d_2" (Compose ui-geometry Rect); its centre b is in o0.
package n0

import androidx.compose.ui.geometry.Rect

typealias d_2 = Rect
