// Stands in for R8's "E0.X_2" (Compose ui Placeable): a_4 its width, b its height.
package E0

import androidx.compose.ui.layout.Placeable

val Placeable.a_4: Int get() = width

val Placeable.b: Int get() = height
