@file:OptIn(InternalSerializationApi::class)

package app.serializers

import frames.Id3Frame
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The written form of an ID3 table-of-contents (CTOC) frame: its child element ids and
 * sub-frames.
 */
@Serializable(with = ChapterTocFrameSurrogateSerializer::class)
class ChapterTocFrameSurrogate(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<Id3Frame>,
    val subFrameCount: Int,
    val id: String,
    val type: String = "ID3",
) {
    /** Decoding constructor: all eight elements are required. */
    constructor(
        mask: Int,
        elementId: String?,
        isRoot: Boolean,
        isOrdered: Boolean,
        children: Array<String>?,
        subFrames: Array<Id3Frame>?,
        subFrameCount: Int,
        id: String?,
        type: String?,
    ) : this(
        elementId.also { if ((mask and 0xff) != 0xff) throwMissingFieldException(mask, 0xff, ChapterTocFrameSurrogateSerializer.descriptor) }!!,
        isRoot,
        isOrdered,
        children!!,
        subFrames!!,
        subFrameCount,
        id!!,
        type!!,
    )

    companion object {
        /** Element serializers by index; the children (3) and sub-frames (4) arrays are built here. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = Array(8) { index ->
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(if (index == 3) 13 else 14))
        }
    }
}
