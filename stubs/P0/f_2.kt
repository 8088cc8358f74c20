// Stands in for R8's "P0.f_2" (Compose ui-text AnnotatedString).
package P0

typealias f_2 = androidx.compose.ui.text.AnnotatedString
