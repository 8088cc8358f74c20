package app.playback

import playbackstate.PlaybackState
import stateext.isPlaying

internal class SuppressionUpdater(val service: PlaybackService2) {

    /**
     * Renderers are enabled only when the flag is on and the state is not playing. In every other
     * case, including a disabled flag, they are disabled.
     */
    suspend operator fun invoke(enabled: Boolean, state: PlaybackState) {
        val exoPlayer = service.exoPlayer
        if (enabled && !state.isPlaying()) {
            // The renderer list is fetched again in each branch and passed to
            // setRenderersDisabled.
            val renderers = exoPlayer.execute { exoPlayer.renderers }
            exoPlayer.run { setRenderersDisabled(renderers, false) }
        } else {
            val renderers = exoPlayer.execute { exoPlayer.renderers }
            exoPlayer.run { setRenderersDisabled(renderers, true) }
        }
    }

}
