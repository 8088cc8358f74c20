// Stands in for R8's "A.m_2" (Compose foundation PressInteraction.Cancel): a is its press.
package A

import androidx.compose.foundation.interaction.PressInteraction

val PressInteraction.Cancel.a get() = press
