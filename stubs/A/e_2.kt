// Stands in for R8's "A.e_2" (Compose foundation FocusInteraction.Unfocus): a is its focus.
package A

import androidx.compose.foundation.interaction.FocusInteraction

val FocusInteraction.Unfocus.a get() = focus
