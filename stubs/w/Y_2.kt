// Stands in for R8's "w.Y_2" (foundation Indication): b is its rememberUpdatedInstance(interactionSource) in compiled form (the library deprecates the instance type, so it is held as Any).
package w

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer

fun Indication.b(interactionSource: InteractionSource, composer: Composer): Any =
    lowered.Lowered.callMember(this, "rememberUpdatedInstance", interactionSource, composer, 0)!!
