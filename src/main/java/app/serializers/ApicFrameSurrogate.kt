package app.serializers

import kotlinx.serialization.Serializable

/**
 * The written form of an ID3 attached-picture (APIC) frame.
 */
@Serializable
class ApicFrameSurrogate(
    val pictureType: Int,
    val mimeType: String,
    val description: String?,
    val id: String,
    val pictureData: ByteArray,
)
