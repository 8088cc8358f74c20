// Stands in for the Bitmovin player API DASH event message (com.bitmovin.player.api.metadata.emsg.EventMessage).
package com.bitmovin.player.api.metadata.emsg

data class EventMessage(
    val schemeIdUri: String,
    val value: String?,
    val durationMs: Long?,
    val id: Long,
    val messageData: ByteArray,
) {
    /** In milliseconds; null when unknown. */
    val duration: Long? get() = durationMs

    override fun equals(other: Any?): Boolean =
        other is EventMessage && schemeIdUri == other.schemeIdUri && value == other.value &&
            durationMs == other.durationMs && id == other.id && messageData.contentEquals(other.messageData)

    override fun hashCode(): Int = ((schemeIdUri.hashCode() * 31 + id.hashCode()) * 31) + messageData.contentHashCode()
}
