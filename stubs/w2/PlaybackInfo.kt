// Stands in for media3's PlaybackInfo (the player's state as one value, with its one-letter fields), read from the player's public getters.
package w2

import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

class PlaybackInfo(
    /** The timeline. */
    val a: Timeline,
    /** The playing period. */
    val b: MediaSource.MediaPeriodId,
    /** The playback state. */
    val e: Int,
    /** The track selection: its d is the tracks. */
    val i: TrackSelection,
    /** The loading period. */
    val k: MediaSource.MediaPeriodId,
    /** Play when ready. */
    val l: Boolean,
    /** The playback parameters. */
    val o: PlaybackParameters,
    /** Sleeping for offload. */
    val p: Boolean,
    /** The buffered position, in microseconds. */
    var q: Long,
    /** The buffered duration, in microseconds. */
    var r: Long,
    /** The position, in microseconds. */
    var s: Long,
) {
    class TrackSelection(val d: Tracks)

    /** With the position estimated now: the positions here were read now. */
    fun a(): PlaybackInfo = this

    /** With [loadingMediaPeriodId] as the loading period. */
    fun c(loadingMediaPeriodId: MediaSource.MediaPeriodId): PlaybackInfo = copy(k = loadingMediaPeriodId)

    fun copy(
        a: Timeline = this.a,
        b: MediaSource.MediaPeriodId = this.b,
        e: Int = this.e,
        k: MediaSource.MediaPeriodId = this.k,
        s: Long = this.s,
    ) = PlaybackInfo(a, b, e, i, k, l, o, p, q, r, s)

    companion object {
        /** The period of an empty timeline. */
        val emptyTimelinePeriod = MediaSource.MediaPeriodId(Any())

        /** The playing period of [timeline]: [periodIndex] there, with its ad and its window's index as the window's number. */
        fun periodId(timeline: Timeline, periodIndex: Int, adGroupIndex: Int, adIndexInAdGroup: Int, windowIndex: Int): MediaSource.MediaPeriodId {
            if (timeline.isEmpty) return emptyTimelinePeriod
            val uid = timeline.getUidOfPeriod(periodIndex)
            return if (adGroupIndex != C.INDEX_UNSET) MediaSource.MediaPeriodId(uid, adGroupIndex, adIndexInAdGroup, windowIndex.toLong())
            else MediaSource.MediaPeriodId(uid, windowIndex.toLong())
        }

        /** The player's state now. The loading period is not public: the playing one stands for it. */
        fun of(player: ExoPlayer): PlaybackInfo {
            val timeline = player.currentTimeline
            val periodId = periodId(timeline, player.currentPeriodIndex, player.currentAdGroupIndex, player.currentAdIndexInAdGroup, player.currentMediaItemIndex)
            return PlaybackInfo(
                timeline, periodId, player.playbackState, TrackSelection(player.currentTracks), periodId, player.playWhenReady,
                player.playbackParameters, player.isSleepingForOffload, Util.msToUs(player.bufferedPosition),
                Util.msToUs(player.totalBufferedDuration), Util.msToUs(player.currentPosition),
            )
        }
    }
}
