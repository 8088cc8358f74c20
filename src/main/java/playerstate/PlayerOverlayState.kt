package playerstate

import app1001.common.domain.model.MediaAsset

/** What the player screen shows over the video: loading, an error, offline, or the asset playing. */
sealed interface PlayerOverlayState {
    data object Loading : PlayerOverlayState
    data object Error : PlayerOverlayState
    /** The live stream moved past the position the player was at. */
    data object BehindLiveWindowError : PlayerOverlayState
    data object Offline : PlayerOverlayState
    data class Content(val asset: MediaAsset) : PlayerOverlayState
}
