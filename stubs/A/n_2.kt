// Stands in for R8's "A.n_2" (Compose foundation PressInteraction.Press).
package A

typealias n_2 = androidx.compose.foundation.interaction.PressInteraction.Press
