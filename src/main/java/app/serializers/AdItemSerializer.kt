/*
 * Converts an AdItem to and from a flat surrogate that holds one ad source's client type and tag
 * plus the item's position, which it stores as the surrogate's offset. Writing keeps only the
 * first source, and reading rebuilds an item whose source list has exactly that one source.
 */
package app.serializers

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an ad item through SingleSourceAdItemSurrogate: its first source's client and tag, and
 * its position as the offset.
 */
object AdItemSerializer : KSerializer<AdItem> {
    override val descriptor: SerialDescriptor = SingleSourceAdItemSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: AdItem) {
        // first() throws NoSuchElementException when the item has no sources, and any sources
        // after the first are not written.
        val source = value.sources.first()
        encoder.encodeSerializableValue(SingleSourceAdItemSurrogate.serializer(), SingleSourceAdItemSurrogate(source.type, value.position, source.tag))
    }

    override fun deserialize(decoder: Decoder): AdItem {
        val surrogate = decoder.decodeSerializableValue(SingleSourceAdItemSurrogate.serializer())
        return AdItem(listOf(AdSource(surrogate.client, surrogate.tag)), surrogate.offset)
    }
}
