// Stands in for media3's Timeline.Window (and its one-letter fields) under its R8 name.
package n2

import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline

typealias L_2 = Timeline.Window

val Timeline.Window.c: MediaItem get() = mediaItem

val Timeline.Window.d: Any? get() = manifest

val Timeline.Window.f: Long get() = windowStartTimeMs

val Timeline.Window.g: Long get() = elapsedRealtimeEpochOffsetMs

val Timeline.Window.i: Boolean get() = isDynamic

val Timeline.Window.k: Boolean get() = isPlaceholder

fun Timeline.Window.a(): Boolean = isLive()

/** The default start position, in microseconds. */
val Timeline.Window.l: Long get() = defaultPositionUs

/** The duration, in microseconds. */
val Timeline.Window.n: Long get() = durationUs
