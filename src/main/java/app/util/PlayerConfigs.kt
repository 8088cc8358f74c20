package app.util

import androidx.media3.common.C
import app.playlist.PlaylistConfig
import com.bitmovin.player.api.BackgroundPlaybackConfig

/** The sources of a playlist, in order. */
fun sourcesOf(config: PlaylistConfig): List<Any> = config.sources

/** The track types the player turns off in the background: video while background playback is on. */
fun trackTypesOf(config: BackgroundPlaybackConfig): List<Int> =
    if (config.isBackgroundPlaybackEnabled) listOf(C.TRACK_TYPE_VIDEO) else emptyList()
