package app.serializers

import kotlinx.serialization.Serializable

/**
 * The written form of an ID3 general encapsulated object (GEOB) frame.
 */
@Serializable
class GeobFrameSurrogate(
    val mimeType: String,
    val filename: String,
    val description: String,
    val data: ByteArray,
    val id: String,
)
