// Stands in for Compose's painterResource, R8-renamed.
package uires

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object InputField {
    @Composable
    fun painterFor(id: Int): Painter = painterResource(id)
}
