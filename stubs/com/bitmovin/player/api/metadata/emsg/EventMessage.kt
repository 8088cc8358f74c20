// Stands in for the Bitmovin player API DASH event message (com.bitmovin.player.api.metadata.emsg.EventMessage).
package com.bitmovin.player.api.metadata.emsg

data class EventMessage(
    val schemeIdUri: String,
    val value: String?,
    val durationMs: Long?,
    val id: Long,
    val messageData: ByteArray,
)
