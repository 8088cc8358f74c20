// Stands in for R8's "N3.h_2" (merged composable lambdas); kind 6 is a status banner's content: the status message, the texts its two states hold, and a tap runs the action.
package N3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import lowered.composeIn
import status.StatusModel

class h_2(
    @JvmField val status: StatusModel,
    @JvmField val action: () -> Any?,
    @JvmField val firstState: State<*>,
    @JvmField val secondState: State<*>,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) {
        Column(Modifier.clickable { action() }.padding(16.dp).testTag("status_banner")) {
            Text(status.message)
            listOf(firstState.value, secondState.value).filterIsInstance<String>().filter { it.isNotEmpty() }.forEach { Text(it) }
        }
    }
}
