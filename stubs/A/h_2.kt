// Stands in for R8's "A.h_2" (Compose foundation HoverInteraction.Enter).
package A

typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
