// Stands in for media3's CueGroup (b = EMPTY_TIME_ZERO) under its R8 name.
package p2

import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

object c_2 {
    val b: CueGroup get() = CueGroup.EMPTY_TIME_ZERO

    /** A cue group of [cues] at time zero. */
    operator fun invoke(cues: List<*>): CueGroup = CueGroup(cues.filterIsInstance<Cue>(), 0)
}
