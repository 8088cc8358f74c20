/*
 * Holds the arguments for the cast controls and hands them to CastComposables.CastControls when
 * Content is composed.
 */
package app.player3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cast.CastUiState
import castui.CastComposables
import clickaction.ClickCallback
import app.download.ui.MediaActionCallback

class CastControlsComposable(
    val enabled: Boolean,
    val state: CastUiState,
    val callback: MediaActionCallback,
    val onClick: ClickCallback,
    val modifier: Modifier,
    val compact: Boolean,
    val changed: Int,
    val variant: Int,
) {

    @Composable
    fun Content() {
        // The fields are read-only, so showing different controls needs a new instance; this class
        // keeps no state of its own.
        CastComposables.CastControls(
            enabled = enabled,
            state = state,
            callback = callback,
            onClick = onClick,
            modifier = modifier,
            compact = compact,
        )
    }
}
