/*
 * Reads and writes the chapter table-of-contents surrogate as an eight-element structure, in the
 * shape the serialization library expects from a GeneratedSerializer. The descriptor is built with
 * this object, so element descriptors come from childSerializers. The order of the addElement
 * calls, the childSerializers entries and the indices in serialize and deserialize must therefore
 * all agree. The two array elements reuse lazily created serializers kept on the surrogate's
 * companion: index 3 for children and index 4 for subFrames. Decoding accepts the elements in any
 * order and, instead of checking them itself, hands the surrogate's constructor a bit mask of
 * which ones were read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.serializers

import frames.Id3Frame
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ChapterTocFrameSurrogateSerializer : kotlinx.serialization.internal.GeneratedSerializer<ChapterTocFrameSurrogate> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ChapterTocFrameSurrogate", this, 8).apply {
        addElement("elementId", false)
        addElement("isRoot", false)
        addElement("isOrdered", false)
        addElement("children", false)
        addElement("subFrames", false)
        addElement("subFrameCount", false)
        addElement("id", false)
        addElement("type", false)
    }

    /**
     * The surrogate has no type parameters, so there are no type-argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries follow the element indices: 0 is elementId, 1 and 2 are the two flags, 3 and 4 are
     * the arrays, 5 is subFrameCount, 6 is id and 7 is type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        ChapterTocFrameSurrogate.childSerializers[3].value,
        ChapterTocFrameSurrogate.childSerializers[4].value,
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): ChapterTocFrameSurrogate {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set when element n is read. A full input sets all eight bits, giving 255, and
        // input with only elementId and isRoot gives 3. Locals keep their defaults (null, false or
        // 0) for elements that never appear.
        var argumentMask = 0
        var elementId: String? = null
        var isRoot = false
        var isOrdered = false
        var children: Array<String>? = null
        var subFrames: Array<Id3Frame>? = null
        var subFrameCount = 0
        var frameId: String? = null
        var frameType: String? = null

        var index: Int
        val localVals: Array<Lazy<KSerializer<*>>> = ChapterTocFrameSurrogate.childSerializers

        loop@ while (true) {
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                -1 -> break@loop
                0 -> {
                    elementId = compositeDecoder.decodeStringElement(descriptor, 0)
                    argumentMask = argumentMask or 1
                }

                1 -> {
                    isRoot = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    argumentMask = argumentMask or 2
                }

                2 -> {
                    isOrdered = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    argumentMask = argumentMask or 4
                }

                3 -> {
                    // The cast restores the array type that the lazy array loses. The value read
                    // so far is passed as the previous value, and it is null unless the element
                    // appeared earlier.
                    children = compositeDecoder.decodeSerializableElement(descriptor, 3, localVals[3].value as KSerializer<Array<String>>, children)
                    argumentMask = argumentMask or 8
                }

                4 -> {
                    subFrames = compositeDecoder.decodeSerializableElement(descriptor, 4, localVals[4].value as KSerializer<Array<Id3Frame>>, subFrames)
                    argumentMask = argumentMask or 16
                }

                5 -> {
                    subFrameCount = compositeDecoder.decodeIntElement(descriptor, 5)
                    argumentMask = argumentMask or 32
                }

                6 -> {
                    frameId = compositeDecoder.decodeStringElement(descriptor, 6)
                    argumentMask = argumentMask or 64
                }

                7 -> {
                    frameType = compositeDecoder.decodeStringElement(descriptor, 7)
                    argumentMask = argumentMask or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must follow the loop so the decoder leaves the structure before the
        // surrogate is built.
        compositeDecoder.endStructure(descriptor)
        return ChapterTocFrameSurrogate(argumentMask, elementId, isRoot, isOrdered, children, subFrames, subFrameCount, frameId, frameType)
    }

    override fun serialize(encoder: Encoder, value: ChapterTocFrameSurrogate) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.elementId)
        compositeEncoder.encodeBooleanElement(descriptor, 1, value.isRoot)
        compositeEncoder.encodeBooleanElement(descriptor, 2, value.isOrdered)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            3,
            ChapterTocFrameSurrogate.childSerializers[3].value as KSerializer<Array<String>>,
            value.children
        )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            4,
            ChapterTocFrameSurrogate.childSerializers[4].value as KSerializer<Array<Id3Frame>>,
            value.subFrames
        )
        compositeEncoder.encodeIntElement(descriptor, 5, value.subFrameCount)
        // The surrogate's id and type properties go to elements 6 and 7, the same indices
        // deserialize reads into frameId and frameType.
        compositeEncoder.encodeStringElement(descriptor, 6, value.id)
        compositeEncoder.encodeStringElement(descriptor, 7, value.type)
        compositeEncoder.endStructure(descriptor)
    }
}
