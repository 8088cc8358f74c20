package app.ui.programs

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/**
 * A composable that renders nothing for the given list.
 */
val ListContentLambda: @Composable (List<TabPosition>) -> Unit = {
}
