package app.player.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.player3.PlayerViewState
import lowered.composeIn
import playerstate.PlayerUiEvent
import theme.LocalAppColors
import app.ui.screen.IconContent

/** The player column's header and footer. */
object PlayerSections {
    /**
     * Back, then [title] over [subtitle], then the track settings; the buttons give [onAction]
     * BackPressed and SettingsOpened.
     */
    @JvmName("headerComposable")
    @Composable
    fun header(state: PlayerViewState, onAction: (PlayerUiEvent) -> Unit, title: String, subtitle: String) {
        val colors = LocalAppColors.current
        Row(Modifier.fillMaxWidth().padding(8.dp).testTag("player_header"), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(PlayerUiEvent.BackPressed) }, modifier = Modifier.testTag("player_header_back")) { IconContent.backIcon() }
            Column(Modifier.weight(1f)) {
                Text(title, color = colors.onBackground)
                if (subtitle.isNotEmpty()) Text(subtitle, color = colors.textSecondary)
            }
            IconButton(onClick = { onAction(PlayerUiEvent.SettingsOpened) }, modifier = Modifier.testTag("player_header_settings")) {
                IconContent.moreIcon()
            }
        }
    }

    /** [header] in its compiled form (composer, changed flags). */
    @Suppress("UNCHECKED_CAST")
    fun header(state: PlayerViewState, onAction: Function1<*, *>, title: String, subtitle: String, composer: Composer, changed: Int) =
        composeIn(composer, changed) { header(state, onAction as (PlayerUiEvent) -> Unit, title, subtitle) }

    /**
     * The times and the seek bar of [state]; a drag gives [onAction] Seek with the new position in
     * seconds. A live stream's bar is shown but not dragged.
     */
    @Composable
    fun footer(state: PlayerViewState, onAction: (PlayerUiEvent) -> Unit, modifier: Modifier) {
        val colors = LocalAppColors.current
        Row(modifier.fillMaxWidth().testTag("player_footer"), verticalAlignment = Alignment.CenterVertically) {
            Text(state.seekTimeLabel, color = colors.onBackground)
            val duration = state.sliderRange.toFloat()
            val position = state.sliderPosition.toFloat()
            Slider(
                value = position,
                onValueChange = { onAction(PlayerUiEvent.Seek(it.toDouble())) },
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                enabled = !state.isLive,
                valueRange = 0f..duration.coerceAtLeast(position),
            )
            Text(state.currentTimeLabel, color = colors.onBackground)
        }
    }

    /** [footer] in its compiled form (composer, changed flags, default mask). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun footer(state: PlayerViewState, onAction: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer, changed) { footer(state, onAction as (PlayerUiEvent) -> Unit, modifier) }
}
