// Stands in for media3's MediaSource.MediaPeriodId (and its one-letter fields) under its R8 name.
package P2

import androidx.media3.exoplayer.source.MediaSource

typealias F_2 = MediaSource.MediaPeriodId

val MediaSource.MediaPeriodId.a: Any get() = periodUid

/** The ad group index (unset outside ads). */
val MediaSource.MediaPeriodId.b: Int get() = adGroupIndex

fun MediaSource.MediaPeriodId.b(): Boolean = isAd

val MediaSource.MediaPeriodId.d: Long get() = windowSequenceNumber
