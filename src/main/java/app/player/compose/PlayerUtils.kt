package app.player.compose

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.player3.PlayerViewState
import kotlinx.coroutines.CoroutineScope
import sheetui.SheetComponents

@OptIn(ExperimentalMaterial3Api::class)
object PlayerUtils {
    /** Hides the player's sheet in [scope], then runs [onDismiss] once it is no longer visible. */
    @JvmStatic
    fun launchWithCompletion(scope: CoroutineScope, state: SheetState, onDismiss: () -> Any?) {
        SheetComponents.dismissSheet(onDismiss, state, scope)
    }

    /** The video: the view [factory] makes from the context, with the current caption over its bottom. */
    @Composable
    fun VideoArea(modifier: Modifier, state: PlayerViewState, factory: (Any?) -> Any?) {
        Box(modifier.testTag("player_video_area")) {
            AndroidView(factory = { factory(it) as View }, modifier = Modifier.fillMaxSize())
            state.subtitleText?.let {
                Text(it, color = Color.White, modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp))
            }
        }
    }

    /** The controls over the video while they are shown: the title, the times, and play or pause ([onClick]). */
    @Composable
    fun PlayerOverlay(state: PlayerViewState, modifier: Modifier, onClick: () -> Unit) {
        if (!state.isControlsVisible) return
        Column(modifier.background(Color.Black.copy(alpha = 0.4f)).padding(16.dp).testTag("player_controls")) {
            Text(state.showTitle.ifEmpty { state.media?.asset?.title.orEmpty() }, color = Color.White)
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                IconButton(onClick = onClick, modifier = Modifier.testTag("player_play_pause")) {
                    Icon(if (state.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, null, tint = Color.White)
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(state.progressDisplay, color = Color.White)
                Text(state.durationDisplay, color = Color.White)
            }
        }
    }
}
