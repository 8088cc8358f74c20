// Stands in for R8's "A.j_2" (Compose foundation Interaction).
package A

typealias j_2 = androidx.compose.foundation.interaction.Interaction
