/*
 * Turns one JSON object into an AssetItem by reading displaytext, actiondata, template and the
 * fileUrl of the first image entry. A missing or malformed value becomes an empty string, and
 * encoding is refused.
 */
package elbedor.serializers

import elbedor.model.AssetItem
import elbedor.model.AssetType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AssetItemSerializer : KSerializer<AssetItem> {
    override fun serialize(encoder: Encoder, value: AssetItem) {
        throw IllegalStateException("Serialization is not supported")
    }

    override fun deserialize(decoder: Decoder): AssetItem {
        // The cast means only a JSON decoder works; any other decoder throws ClassCastException.
        val asset = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // Unlike the fields below, this is not wrapped in runCatching: a missing key gives "", but
        // a displaytext that is not a primitive throws.
        val title = asset["displaytext"]?.jsonPrimitive?.contentOrNull ?: ""
        val id = runCatching { asset.getValue("actiondata").jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        val type = runCatching { asset.getValue("template").jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        val poster = runCatching {
            // Only the first image entry is read; an empty array, or an entry without fileUrl,
            // yields "".
            asset.getValue("image").jsonArray.firstOrNull()
                ?.let { it.jsonObject["fileUrl"]?.jsonPrimitive?.contentOrNull ?: "" } ?: ""
        }.getOrDefault("")
        // series maps to SHOW, and an unknown or empty template maps to MOVIE. For example,
        // {"displaytext":"X"} becomes a MOVIE titled X with empty id and imageUrl.
        return AssetItem(
            type = when (type) {
                "movie" -> AssetType.MOVIE
                "series" -> AssetType.SHOW
                "season" -> AssetType.SEASON
                "episode" -> AssetType.EPISODE
                "category" -> AssetType.CATEGORY
                else -> AssetType.MOVIE
            },

            id = id,
            title = title,
            imageUrl = poster
        )
    }


    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("AssetItem", builderAction = DescriptorBuilder.assetItem)
}
