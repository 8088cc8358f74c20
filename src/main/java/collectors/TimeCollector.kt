package collectors

import app.player.core.ProgressReporter
import app.store.TimeInfo
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hears the playback time, picked by [kind]. Kind 3 reports a time change once the time has moved
 * by at least the reporter's interval since the last report.
 */
internal class TimeCollector(private val reporter: ProgressReporter, private val kind: Int) : FlowCollector<TimeInfo?> {
    override suspend fun emit(value: TimeInfo?) {
        when (kind) {
            3 -> {
                val time = value?.currentTime ?: return
                if (kotlin.math.abs(time - reporter.lastReported) >= reporter.interval) {
                    reporter.lastReported = time
                    reporter.eventEmitter.emit(PlayerEvent.TimeChanged(time))
                }
            }
            else -> throw IllegalArgumentException("No time collector of kind $kind")
        }
    }
}
