// Stands in for a media3 playback-event listener R8 merged into the app's callbacks (unidentified): told each named playback event with its time.
package events

import playback.EventTime

interface EventListener {
    fun onEvent(eventTime: EventTime?, playbackEventName: String)
}
