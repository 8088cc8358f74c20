// Stands in for R8's "m0.h_2" (Compose ui FocusManager, as LocalFocusManager gives it).
package m0

typealias h_2 = androidx.compose.ui.focus.FocusManager
