// Stands in for R8's "A.p" (Compose foundation PressInteraction).
package A

typealias p = androidx.compose.foundation.interaction.PressInteraction
