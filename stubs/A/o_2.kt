// Stands in for R8's "A.o_2" (Compose foundation PressInteraction.Release): a is its press.
package A

import androidx.compose.foundation.interaction.PressInteraction

val PressInteraction.Release.a get() = press
