// Stands in for R8's "Q.h_2" (a composable of a dismiss callback, a compose-material O.P0_2 and content; which library member R8 renamed is not known from the code): a draws the content.
package Q

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import lowered.composeIn

object h_2 {
    /** The content, drawn where it is called; [onDismissRequest] and [properties] are the unknown member's own. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onDismissRequest: () -> Any?, properties: O.P0_2, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
        (content as @Composable () -> Unit)()
    }
}
