package ui.programdetail

import androidx.compose.runtime.Composable

/** Composable content that draws nothing. */
object EmptyContent {

    /**
     * Passed where a slot lambda is required but nothing should be drawn.
     */
    @Composable
    fun Content() {
        // Intentionally empty
    }
}
