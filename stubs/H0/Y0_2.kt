// Stands in for R8's "H0.Y0_2" (Compose ui SoftwareKeyboardController, as LocalSoftwareKeyboardController gives it).
package H0

typealias Y0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
