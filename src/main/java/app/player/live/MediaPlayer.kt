package app.player.live

import com.bitmovin.player.api.source.SourceConfig

/** The media player of one source: its [sourceConfig] and the position it started at. */
interface MediaPlayer {
    val sourceConfig: SourceConfig

    fun startPosition(): StartPosition

    /** The start position in seconds, null when none was asked for. */
    data class StartPosition(val seconds: Double?)
}
