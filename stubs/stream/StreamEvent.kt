// Stands in for the player SDK's serializable stream event, under the name the app's code gives it (only its serializer is called).
package stream

import kotlinx.serialization.Serializable

@Serializable
class StreamEvent
