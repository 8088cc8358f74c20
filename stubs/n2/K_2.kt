// Stands in for media3's Timeline.Period (and its one-letter fields) under its R8 name.
package n2

import androidx.media3.common.Timeline

typealias K_2 = Timeline.Period

val Timeline.Period.c: Int get() = windowIndex
