/*
 * Lists the player event classes that count as ad playback events, as one shared read-only list.
 */
package ads

import app.events.BufferingEndedEvent
import app.events.BufferingStartedEvent
import app.events.PauseEvent
import app.events.PlayEvent
import app.events.PlayingEvent
import app.events.TimeChangedEvent
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.reflect.KClass

object AdEventTypes {
    /**
     * Six classes: play, playing, pause, time changes, and buffering start and end.
     */
    val playbackEventTypes: List<KClass<out PlayerEvent>> = listOf(
        PlayEvent::class,
        PlayingEvent::class,
        PauseEvent::class,
        TimeChangedEvent::class,
        BufferingStartedEvent::class,
        BufferingEndedEvent::class,
    )
}
