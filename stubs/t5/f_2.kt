// Stands in for R8's "t5.f_2" (Compose ui testTag): l tags a modifier.
package t5

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object f_2 {
    @JvmStatic
    fun l(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
