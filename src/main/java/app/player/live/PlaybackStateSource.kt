package app.player.live

import app.store.PlaybackStore
import core.Player

/**
 * Puts a live source with a time-shift window at its start position once: [store] holds the
 * sources' state, [players] the media player of each source, [progressReporter] seeks, [liveApi]
 * tells the latency and [player] the time-shift range; [startHandled] is set once done.
 */
interface PlaybackStateSource {
    val store: PlaybackStore
    val players: Players
    val progressReporter: Seeker
    val liveApi: Latency
    val player: Player
    var startHandled: Boolean

    /** The media player of each source. */
    fun interface Players {
        fun getPlayer(sourceId: String?): Any?
    }

    /** Seeks to [position] in seconds. */
    fun interface Seeker {
        fun seekTo(position: Double, internal: Boolean, origin: Any?)
    }

    /** The live latency in seconds, null while unknown. */
    interface Latency {
        val latency: Double?
    }
}
