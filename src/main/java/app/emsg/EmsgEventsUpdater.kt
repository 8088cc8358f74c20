/*
 * Turns the event streams of the current DASH manifest for one source into metadata events,
 * posting only those not seen before and rebuilding the tracker's schedule from all of them. Each
 * call reads the tracker's source id, player, last manifest and known-event set, then writes back
 * the new manifest and set, so the tracker holds all state between calls.
 */
package app.emsg

import androidx.media3.common.C
import androidx.media3.exoplayer.dash.manifest.DashManifest
import app.buffer.FormatProvider
import app.player.core.LiveWindow
import app.player.core.PlaybackState
import app.player2.TimelineUtils.findWindowBySourceId
import com.bitmovin.player.api.event.PlayerEvent.Metadata
import metadata.MetadataType
import app.emsg.EventMessage as EditCommand
import com.bitmovin.player.api.metadata.emsg.EventMessage

internal class EmsgEventsUpdater(private val tracker: EmsgTracker) {
    fun update(scope: PlaybackState) {
        val asset =
            findWindowBySourceId(
                tracker.exoPlayer.getCurrentTimeline(),
                tracker.sourceId,
            )?.manifest as? DashManifest
        // Stops when the source's window is missing, its manifest is not DASH, or it equals the
        // last one processed, so an unchanged manifest causes no posts and no schedule rebuild.
        val manifest = asset?.takeIf { it != tracker.manifest } ?: return
        tracker.manifest = manifest

        // Insertion order follows period, stream and event order; events that are equal as
        // MetadataType collapse into one entry.
        val newEmsgEvents = LinkedHashSet<MetadataType>()
        (0 until manifest.periodCount).map { manifest.getPeriod(it) }.forEach { period ->
            period.eventStreams.forEach { eventStream ->
                eventStream.presentationTimesUs
                    .zip(eventStream.events)
                    .forEach { (time, message) ->
                        val offset = period.startMs + time / 1000
                        // Presentation times are in microseconds. Example: a period start of
                        // 10,000 ms plus 2,500,000 us gives 12,500 ms, stored as 12.5 s. A
                        // LiveWindow also adds availabilityStartTimeMs.
                        val absoluteOffsetTime =
                            if (scope is LiveWindow) offset + manifest.availabilityStartTimeMs else offset
                        // An unset duration becomes null, which later gives a schedule length of
                        // 0.
                        val emsgEvent =
                            MetadataType(
                                listOf(
                                    EventMessage(
                                        message.schemeIdUri,
                                        message.value,
                                        message.durationMs.takeIf { it != C.TIME_UNSET },
                                        message.id,
                                        message.messageData,
                                    ),
                                ),
                                absoluteOffsetTime.toDouble() / 1000,
                            )
                        newEmsgEvents.add(emsgEvent)
                        // Checked against the previous manifest's set before that set is replaced;
                        // events that vanish from the manifest are dropped without notice.
                        val alreadyKnownEvent = emsgEvent in tracker.emsgEvents
                        if (!alreadyKnownEvent) {
                            tracker.eventEmitter.post(
                                Metadata(emsgEvent, "EMSG"),
                            )
                        }
                    }
            }
        }

        tracker.emsgEvents = newEmsgEvents

        tracker.emsgEvents.toList().let {
            // The schedule is cleared and refilled with every current event, including ones
            // already posted earlier.
            tracker.schedule.clear()
            it.forEach { emsgEvent ->
                val currentEndTimestamp = (0 until emsgEvent.entries.size).map { index ->
                    emsgEvent.entries.getOrNull(index) as EventMessage
                }.lastOrNull()?.duration
                // The duration is scaled by 1000, so 2,000 becomes 2,000,000; a null duration
                // gives 0.
                tracker.schedule.addChunk(
                    EditCommand(emsgEvent, "EMSG"),
                    FormatProvider.secondsToUs(emsgEvent.startTime),
                    (currentEndTimestamp?.times(1000) ?: 0L),
                )
            }
        }
    }
}
