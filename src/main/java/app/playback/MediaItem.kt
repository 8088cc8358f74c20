package app.playback

import kotlin.reflect.KClass

/**
 * A source of the player as the player's API hands it out: its listeners can be removed through it.
 */
interface MediaItem {
    fun <T : Any> removeListener(action: (T) -> Unit)

    fun <T : Any> removeEventListener(eventClass: KClass<T>, action: (T) -> Unit)

    fun <T : Any> removeEventListener2(eventClass: KClass<T>, action: (T) -> Unit)
}
