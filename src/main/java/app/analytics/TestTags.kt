package app.analytics

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The test tags the screens' elements carry. */
object TestTags {
    /** [modifier] with the test tag [tag]. */
    fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
