// Stands in for the Bitmovin player (com.bitmovin.player.api.Player) under its R8 name, with its listener calls (x adds, u and E remove).
package k7

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun Player.x(eventClass: KClass<*>, action: (Event) -> Any?) = on(eventClass as KClass<Event>, action as (Event) -> Unit)

@Suppress("UNCHECKED_CAST")
fun Player.u(@Suppress("UNUSED_PARAMETER") eventClass: KClass<*>, action: (Event) -> Any) = off(action as (Event) -> Unit)

/** E removes a listener, as u does. */
@Suppress("UNCHECKED_CAST")
fun Player.E(action: (Event) -> Any?) = off(action as (Event) -> Unit)
