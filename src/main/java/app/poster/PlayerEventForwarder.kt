package app.poster

import com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice
import com.bitmovin.player.api.event.PlayerEvent.Ready
import com.bitmovin.player.api.event.PlayerEvent.CastStarted
import com.bitmovin.player.api.event.Event

/**
 * The mode selects the handling. Modes 0 and 2 fill in a missing device name. Modes 0 and 1 queue
 * a Ready right after the event. Any other mode forwards the event unchanged.
 */
class PlayerEventForwarder(
    private val bridge: WebPlayerBridge,
    private val mode: Int,
) : (Event) -> Any {

    override fun invoke(data: Event): Any {
        when (mode) {
            0 -> {
                val castStartedEvent = data as CastStarted

                // This is copied onto any replacement so it keeps the original a value.
                val millis = data.a

                // Without a device name the event is replaced by one naming a generic device
                val newEvent = if (castStartedEvent.b == null) {
                    CastStarted("remote device").also { it.a = millis }
                } else {
                    castStartedEvent
                }

                bridge.enqueueEvent(newEvent)
                // This is queued after the cast event, so the web side always sees it second.
                bridge.enqueueEvent(Ready())
                return Unit
            }

            1 -> {
                bridge.enqueueEvent(data)
                bridge.enqueueEvent(Ready())
                return Unit
            }

            2 -> {
                val castErrorEvent = data as CastWaitingForDevice

                val millis = data.a

                val payload = castErrorEvent.b
                // Only the missing name b is filled; payload.a and the event's a are kept.
                val newCastErrorEvent = if (payload.b == null) {
                    CastWaitingForDevice(
                        v7.b_2("remote device", payload.a)
                    ).also { it.a = millis }
                } else {
                    castErrorEvent
                }

                bridge.enqueueEvent(newCastErrorEvent)
                return Unit
            }

            else -> {
                bridge.enqueueEvent(data)
                return Unit
            }
        }
    }
}
