// Stands in for R8's "H0.t0_2" (Compose ui SoftwareKeyboardController seen through its hide call): a hides the keyboard.
package H0

import androidx.compose.ui.platform.SoftwareKeyboardController

fun SoftwareKeyboardController.a() = hide()
