// Stands in for media3's Player.Listener (q = onTimelineChanged) under its R8 name.
package n2

import androidx.media3.common.Player
import androidx.media3.common.Timeline

interface G_2 : Player.Listener {
    fun q(timeline: Timeline, reason: Int)

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = q(timeline, reason)
}
