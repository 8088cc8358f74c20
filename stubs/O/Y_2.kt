// Stands in for R8's "O.Y_2" (androidx.compose.material Colors): g() is isLight.
package O

import androidx.compose.material.Colors

fun Colors.g(): Boolean = isLight
