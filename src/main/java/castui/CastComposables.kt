package castui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.cast.CastUiState
import app.download.ui.MediaActionCallback
import clickaction.ClickCallback

object CastComposables {
    /**
     * The cast controls: the title the receiver plays (left out when [compact]), a cast button that
     * runs [onClick] and a button that runs the media action [callback]; both only while [enabled].
     */
    @Composable
    fun CastControls(
        enabled: Boolean,
        state: CastUiState,
        callback: MediaActionCallback,
        onClick: ClickCallback,
        modifier: Modifier = Modifier,
        compact: Boolean = false,
    ) {
        Row(modifier.testTag("cast_controls")) {
            if (!compact) Text(state.playbackState.mediaItem.title)
            IconButton(onClick = onClick, enabled = enabled) { Icon(Icons.Filled.Cast, null) }
            IconButton(onClick = callback, enabled = enabled) { Icon(Icons.Filled.Share, null) }
        }
    }
}
