// Stands in for media3's Timeline.Period (and its one-letter fields) under its R8 name.
package n2

import androidx.media3.common.Timeline

typealias K_2 = Timeline.Period

val Timeline.Period.c: Int get() = windowIndex

/** The start of ad group [adGroupIndex], in microseconds. */
fun Timeline.Period.d(adGroupIndex: Int): Long = getAdGroupTimeUs(adGroupIndex)

/** The period's start in its window, in microseconds. */
val Timeline.Period.e: Long get() = positionInWindowUs
