package playerstate

import android.content.Context

/** What the user does on the player screen, handed to the player's view model. */
sealed interface PlayerUiEvent {
    data object PlaybackCompleted : PlayerUiEvent
    data class Seek(val position: Double) : PlayerUiEvent
    data class Share(val context: Context) : PlayerUiEvent
    data object Reload : PlayerUiEvent
    data class AutoPlayToggled(val enabled: Boolean) : PlayerUiEvent
    data class ControlsVisibilityChanged(val visible: Boolean) : PlayerUiEvent
    data object SettingsDismissed : PlayerUiEvent
    data object RetryClicked : PlayerUiEvent
    data object SaveProgress : PlayerUiEvent
    /** One of subtitle, audio or quality index is set: the list entry picked in the settings. */
    data class TrackSelected(
        val subtitleIndex: Int? = null,
        val audioIndex: Int? = null,
        val qualityIndex: Int? = null,
    ) : PlayerUiEvent
    data object ControlsInteraction : PlayerUiEvent
    data class OfflineDialogChanged(val visible: Boolean) : PlayerUiEvent
    data object TogglePlayPause : PlayerUiEvent
    data object BackPressed : PlayerUiEvent
    data object SettingsOpened : PlayerUiEvent
    data object Forward : PlayerUiEvent
    data object Rewind : PlayerUiEvent
    data object ErrorDismissed : PlayerUiEvent
    /** The user asks to rate what plays. */
    data object RateChange : PlayerUiEvent
    /** What plays is handed to another app, without the watched position. */
    data object Export : PlayerUiEvent
    /** What plays is shared, from the application's context. */
    data object ShareRequested : PlayerUiEvent
    /** Playback runs at [speed], 1 being normal speed. */
    data class SpeedChange(val speed: Float) : PlayerUiEvent
}
