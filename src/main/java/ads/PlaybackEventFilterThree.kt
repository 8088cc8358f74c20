/*
 * One shared instance that rejects event classes listed in AdEventTypes.playbackEventTypes and
 * accepts every other class.
 */
package ads

import kotlin.reflect.KClass

class PlaybackEventFilterThree private constructor() : (KClass<*>) -> Boolean {
    companion object {
        val instance: PlaybackEventFilterThree = PlaybackEventFilterThree()
    }

    override fun invoke(eventClass: KClass<*>): Boolean {
        val isPlaybackEvent = AdEventTypes.playbackEventTypes.contains(eventClass)
        return !isPlaybackEvent
    }
}
