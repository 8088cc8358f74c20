// Stands in for R8's "a1.h_2" (Compose ui-text ResolvedTextDirection).
package a1

typealias h_2 = androidx.compose.ui.text.style.ResolvedTextDirection
