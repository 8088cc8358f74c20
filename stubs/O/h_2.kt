// Stands in for R8's "O.h_2" member a (a file-private two-slot layout of compose-material, as its snackbar's text and action or its tab's text and icon have; no public API reaches it): the first slot, then the second, in a row.
package O

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import lowered.composeIn

object h_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(first: Any, second: Any, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { (first as @Composable () -> Unit)() }
            (second as @Composable () -> Unit)()
        }
    }
}
