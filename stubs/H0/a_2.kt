// Stands in for R8's "H0.a_2" (Compose ui AbstractComposeView); Content(composer, changed) is its content in compiled form.
package H0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AbstractComposeView

@Suppress("UNCHECKED_CAST")
fun AbstractComposeView.Content(composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { Content() }
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}
