// Stands in for the Bitmovin player API's event emitter under its R8 name: the player, E listening to every event, x to one class.
package u7

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import kotlin.reflect.KClass

/** Hands every event of the player to [action]. */
fun Player.E(action: (Event) -> Unit) = on(Event::class, action)

/** Hands the player's events of [eventClass] to [action]. */
fun <E : Event> Player.x(eventClass: KClass<E>, action: (E) -> Unit) = on(eventClass, action)
