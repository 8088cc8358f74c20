// Stands in for R8's "A.i_2" (Compose foundation HoverInteraction.Exit): a is its enter.
package A

import androidx.compose.foundation.interaction.HoverInteraction

val HoverInteraction.Exit.a get() = enter
