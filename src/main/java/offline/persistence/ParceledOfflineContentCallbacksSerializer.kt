/*
 * Encodes the callbacks value class as its bare byte array, so formats see an inline value rather
 * than a one-field object. Both directions go through the inline encoder or decoder obtained for
 * this descriptor. They delegate to the stock byte-array serializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package offline.persistence

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

object ParceledOfflineContentCallbacksSerializer : GeneratedSerializer<ParceledOfflineContentCallbacks> {
    /**
     * One non-optional element, data, describes the wrapped array.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
        "com.bitmovin.player.offline.persistence.ParceledOfflineContentCallbacks",
        this
    ).apply {
        addElement("data", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ByteArraySerializer())

    override fun deserialize(decoder: Decoder): ParceledOfflineContentCallbacks {
        // The returned bytes are wrapped as they come, with no length or content check; an empty
        // array gives an empty wrapper.
        val data = decoder.decodeInline(descriptor).decodeSerializableValue(ByteArraySerializer())
        return ParceledOfflineContentCallbacks(data)
    }

    override fun serialize(encoder: Encoder, value: ParceledOfflineContentCallbacks) {
        encoder.encodeInline(descriptor).encodeSerializableValue(ByteArraySerializer(), value.data)
    }
}
