/*
 * Singleton predicate that returns false for playback event classes in
 * AdEventTypes.playbackEventTypes and true otherwise.
 */
package ads

import kotlin.reflect.KClass

class PlaybackEventFilterTwo private constructor() : (KClass<*>) -> Boolean {
    companion object {
        val instance: PlaybackEventFilterTwo = PlaybackEventFilterTwo()
    }

    override fun invoke(eventClass: KClass<*>): Boolean {
        val isPlaybackEvent = AdEventTypes.playbackEventTypes.contains(eventClass)
        return !isPlaybackEvent
    }
}
