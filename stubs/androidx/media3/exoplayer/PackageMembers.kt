// Stands in for media3's package-private exoplayer members that the R8-named w2.c0_2 (PlaylistTimeline) and w2.G_2 (ExoPlayerImplInternal) reach.
package androidx.media3.exoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MaskingMediaSource
import androidx.media3.exoplayer.source.ShuffleOrder

object PackageMembers {
    /** The playlist's timeline over [mediaItems] in [shuffleOrder], each item a placeholder until its source reports one. */
    @JvmStatic
    fun playlistTimeline(mediaItems: List<MediaItem>, shuffleOrder: ShuffleOrder): Timeline =
        PlaylistTimeline(
            mediaItems.map { mediaItem ->
                val uid = Any()
                val timeline = MaskingMediaSource.PlaceholderTimeline(mediaItem)
                object : MediaSourceInfoHolder {
                    override fun getUid(): Any = uid
                    override fun getTimeline(): Timeline = timeline
                }
            },
            shuffleOrder,
        )

    /** ExoPlayerImplInternal.resolveSubsequentPeriod (S under R8): the window index playback continues at when [oldPeriodUid] is gone from [newTimeline]; -1 when none. */
    @JvmStatic
    fun S(
        window: Timeline.Window,
        period: Timeline.Period,
        repeatMode: Int,
        shuffleModeEnabled: Boolean,
        oldPeriodUid: Any,
        oldTimeline: Timeline,
        newTimeline: Timeline,
    ): Int = ExoPlayerImplInternal.resolveSubsequentPeriod(window, period, repeatMode, shuffleModeEnabled, oldPeriodUid, oldTimeline, newTimeline)
}
