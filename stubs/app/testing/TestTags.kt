// Stands in for Compose ui's Modifier.testTag, under the invented name "app.testing.TestTags".
package app.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object TestTags {
    fun tagged(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
