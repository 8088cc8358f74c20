// Stands in for media3's ExoPlayer implementation (and the one-letter members the player calls) under its R8 name.
package w2

import android.os.Looper
import android.util.Pair
import android.view.Surface
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.SeekParameters

typealias A_2 = ExoPlayer

/** Checks that the call comes from the player's application thread. */
fun ExoPlayer.m1() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread." }
}

/** The seek parameters in use. */
val ExoPlayer.G: SeekParameters get() = seekParameters

fun ExoPlayer.e1(seekParameters: SeekParameters?) = setSeekParameters(seekParameters)

fun ExoPlayer.O0(): Int = currentMediaItemIndex

fun ExoPlayer.F0(mediaItemIndex: Int, positionMs: Long) = seekTo(mediaItemIndex, positionMs)

fun ExoPlayer.P0(): Long = currentPosition

/** The renderers. */
val ExoPlayer.h: List<Renderer> get() = List(rendererCount) { getRenderer(it) }

val ExoPlayer.t: Looper get() = applicationLooper

/** The playback thread's side of the player. */
val ExoPlayer.m: InternalPlayer get() = InternalPlayer(this)

/** Sets the video output: the public call also drops the old output's callbacks and reports the new size. */
fun ExoPlayer.f1(surface: Surface?) = setVideoSurface(surface)

fun ExoPlayer.g1(volume: Float) = setVolume(volume)

fun ExoPlayer.h1(audioAttributes: AudioAttributes) = setAudioAttributes(audioAttributes, false)

fun ExoPlayer.E0(): Long = contentPosition

/** Stops; the player's one call passes no error, as the public stop does. */
fun ExoPlayer.i1(error: ExoPlaybackException?) = stop()

/** The player's state now. */
val ExoPlayer.s0: PlaybackInfo get() = PlaybackInfo.of(this)

/** The playlist's media items. */
val ExoPlayer.q: List<MediaItem> get() = List(mediaItemCount) { getMediaItemAt(it) }

/** The window index of [playbackInfo]'s playing period. */
fun ExoPlayer.S0(playbackInfo: PlaybackInfo): Int =
    if (playbackInfo.a.isEmpty) currentMediaItemIndex else playbackInfo.a.getPeriodByUid(playbackInfo.b.periodUid, Timeline.Period()).windowIndex

/** The content position, in milliseconds. */
fun ExoPlayer.L0(playbackInfo: PlaybackInfo): Long = contentPosition

/** Removes the media items 0 until [toIndex]: the public call also masks the timeline, tells the playback thread and the listeners. */
fun ExoPlayer.b1(toIndex: Int) = removeMediaItems(0, toIndex)

/** A window to fill. */
val ExoPlayer.b: Timeline.Window get() = Timeline.Window()

/** A period to fill. */
val ExoPlayer.p_2: Timeline.Period get() = Timeline.Period()

/**
 * The period and position (in microseconds) where window [windowIndex] at [windowPositionMs] lies in [timeline]; an
 * unset index or one past the end gives the first window's default position. An empty timeline gives no period.
 */
fun ExoPlayer.Y0(timeline: Timeline, windowIndex: Int, windowPositionMs: Long): Pair<*, *> {
    if (timeline.isEmpty) return Pair(null, Util.msToUs(if (windowPositionMs == C.TIME_UNSET) 0 else windowPositionMs))
    val window = Timeline.Window()
    var index = windowIndex
    var positionMs = windowPositionMs
    if (index == C.INDEX_UNSET || index >= timeline.windowCount) {
        index = timeline.getFirstWindowIndex(shuffleModeEnabled)
        positionMs = timeline.getWindow(index, window).defaultPositionMs
    }
    return timeline.getPeriodPositionUs(window, Timeline.Period(), index, Util.msToUs(positionMs))
}

/** [playbackInfo] on [timeline], playing the period and position (in microseconds) of [periodPosition]. */
fun ExoPlayer.X0(playbackInfo: PlaybackInfo, timeline: Timeline, periodPosition: Pair<*, *>): PlaybackInfo {
    val periodUid = periodPosition.first
    val periodId = if (timeline.isEmpty || periodUid == null) PlaybackInfo.emptyTimelinePeriod
        else MediaSource.MediaPeriodId(periodUid, timeline.getPeriodByUid(periodUid, Timeline.Period()).windowIndex.toLong())
    return playbackInfo.copy(a = timeline, b = periodId, k = periodId, s = periodPosition.second as Long)
}

/** [playbackInfo] in [playbackState]. */
fun W0(playbackInfo: PlaybackInfo, playbackState: Int): PlaybackInfo = playbackInfo.copy(e = playbackState)

fun ExoPlayer.T0(): Long = duration

fun ExoPlayer.R0(): Timeline = currentTimeline

fun ExoPlayer.a1() = prepare()

fun ExoPlayer.V0(): Boolean = isPlayingAd

/** The buffered content position; on an empty timeline, the position held for it. */
val ExoPlayer.u0: Long get() = contentBufferedPosition

/** Pausing when the audio output turns noisy. */
val ExoPlayer.y: AudioBecomingNoisyManager get() = AudioBecomingNoisyManager(this)

/** The wake lock. */
val ExoPlayer.z: LockManager get() = LockManager(this, C.WAKE_MODE_LOCAL)

/** The wifi lock. */
val ExoPlayer.A: LockManager get() = LockManager(this, C.WAKE_MODE_NETWORK)
