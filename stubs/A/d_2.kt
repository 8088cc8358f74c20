// Stands in for R8's "A.d_2" (Compose foundation FocusInteraction.Focus).
package A

typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
