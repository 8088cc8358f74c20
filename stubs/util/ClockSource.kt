// Stands in for media3's Clock (its default clock) under the name the first commit's code uses.
package util

import androidx.media3.common.util.Clock

object ClockSource {
    @JvmField
    val DEFAULT: Clock = Clock.DEFAULT
}
