// Stands in for Compose ui-geometry Offset under the invented name "values.ColorValue".
package values

import androidx.compose.ui.geometry.Offset

typealias ColorValue = Offset
