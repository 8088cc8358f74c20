package app.serializers

import kotlinx.serialization.Serializable

/**
 * The written form of a DASH event message (emsg).
 */
@Serializable
class EventMessageSurrogate(
    val schemeIdUri: String,
    val value: String?,
    val durationMs: Long?,
    val id: Long,
    val messageData: ByteArray,
)
