/*
 * Encodes a ScheduleSurrogate as a bare list, handing each element to AdItemSerializer, and
 * decodes that list straight back into a new ScheduleSurrogate.
 */
package app.serializers

import com.bitmovin.player.api.advertising.AdItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an ad schedule as the list of its items, each through AdItemSerializer.
 */
object AdScheduleItemSerializer : KSerializer<ScheduleSurrogate> {
    private val items = ListSerializer(AdItemSerializer)

    override val descriptor: SerialDescriptor = items.descriptor

    override fun serialize(encoder: Encoder, value: ScheduleSurrogate) {
        // Each schedule entry is cast to AdItem while the list is mapped, so an entry of another
        // type throws ClassCastException before anything is encoded.
        encoder.encodeSerializableValue(items, value.schedule.map { it as AdItem })
    }

    override fun deserialize(decoder: Decoder): ScheduleSurrogate = ScheduleSurrogate(decoder.decodeSerializableValue(items))
}
