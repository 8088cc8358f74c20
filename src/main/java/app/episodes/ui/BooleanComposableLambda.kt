/*
 * Holds a visibility flag and renders DetailComponents.VisibilityContent with it when Render is
 * composed.
 */
package app.episodes.ui

import androidx.compose.runtime.Composable
import app.detail.DetailComponents

class BooleanComposableLambda(private val isVisible: Boolean) {
    @Composable
    fun Render() = DetailComponents.VisibilityContent(isVisible)
}
