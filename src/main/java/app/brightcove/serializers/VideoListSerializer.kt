/*
 * Decodes a playlist-style JSON object into a BcovVideoList. Each "videos" element goes through
 * VideoSerializer, each "errors" element goes through BcovErrorSerializer, and the root "id" is
 * stamped onto every decoded video as its playlistId. Encoding writes an object with just the
 * videos list under the single declared element.
 */
package app.brightcove.serializers

import app.brightcove.model.BcovVideoList
import app.serialization.appJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serializer for BcovVideoList. Body: { "id": "...", "videos": [ ... ], "errors": [ ... ] }
 * Delegates each video to the provided serializer and tags it with the list id.
 */
class VideoListSerializer(
    private val videoSerializer: VideoSerializer,
    private val errorSerializer: BcovErrorSerializer
) : KSerializer<BcovVideoList> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "app1001.common.service.brightcove.model.BCOVVideoList",
        */* typeParameters = */ emptyArray()
    ) {
        element("videos", ListSerializer(videoSerializer).descriptor)
    }

    override fun deserialize(decoder: Decoder): BcovVideoList {
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // A missing or null id becomes "", so the videos then carry an empty playlistId.
        val id = json["id"]?.jsonPrimitive?.contentOrNull ?: ""
        val videosJson = json["videos"]?.jsonArray
        val errorsJson = json["errors"]?.jsonArray
        // Missing "videos" or "errors" keys each yield an empty list on their own, while a present
        // non-array value makes jsonArray throw. For id "p1" and two videos, both come back with
        // playlistId "p1".
        val videos = (videosJson?.let {
            it.map { elem ->
                appJson.decodeFromJsonElement(videoSerializer, elem)
            }
        } ?: emptyList()).map { video -> video.copy(playlistId = id) }
        val errors = errorsJson?.let {
            it.map { elem ->
                appJson.decodeFromJsonElement(errorSerializer, elem)
            }
        } ?: emptyList()
        return BcovVideoList(videos = videos, errors = errors)
    }

    override fun serialize(encoder: Encoder, value: BcovVideoList) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ListSerializer(videoSerializer), value.videos)
        composite.endStructure(descriptor)
    }
}
