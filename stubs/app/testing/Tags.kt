// Stands in for Compose ui's Modifier.testTag, under the invented name "app.testing.Tags".
package app.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object Tags {
    fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
