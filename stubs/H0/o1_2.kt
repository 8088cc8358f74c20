// Stands in for R8's "H0.o1_2" (Compose ui WindowInfo): a is isWindowFocused.
package H0

import androidx.compose.ui.platform.WindowInfo

fun WindowInfo.a(): Boolean = isWindowFocused
