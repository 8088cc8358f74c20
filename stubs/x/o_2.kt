// Stands in for R8's "x.o_2" (a foundation composable of a lazy list's state, a modifier and content; which member R8 renamed is not known from the code): a draws the content in a box of the modifier.
package x

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import lowered.composeIn

object o_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(state: b_2, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Box(modifier) { (content as @Composable () -> Unit)() }
    }
}
