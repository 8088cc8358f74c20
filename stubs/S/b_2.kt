// Stands in for R8's "S.b_2" (a material3 composable of a modifier, dialog properties and content; which member R8 renamed is not known from the code): a draws the content in a box of the modifier.
package S

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import lowered.composeIn

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(modifier: Modifier, properties: DialogProperties, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Box(modifier) { (content as @Composable () -> Unit)() }
    }
}
