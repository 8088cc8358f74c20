// Stands in for R8's "O.K_2" (androidx.compose.material AppBar's actions lambda, kind 0 of the merged lambdas): the actions in a row at the end.
package O

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import lowered.composeIn

class K_2(private val actions: Function3<RowScope, Composer, Int, Unit>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) {
        Row(Modifier.fillMaxHeight(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            actions(this, currentComposer, 0)
        }
    }
}
