// Stands in for R8's "A.l" (Compose foundation MutableInteractionSource).
package A

typealias l = androidx.compose.foundation.interaction.MutableInteractionSource
