/*
 * Builds a BcovVideo from a JSON video object, choosing localized text by language. Variants are
 * indexed by the part of their language tag before the first hyphen. The variant whose key equals
 * localeCode becomes the source for name, descriptions and custom fields, and the root object is
 * the fallback. Id, timing, offline flag and reference id always come from the root. Encoding
 * writes a flat object of the ten declared elements, without variants.
 */
package app.brightcove.serializers

import app.brightcove.model.BcovVideo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Serializer for BcovVideo. Body: { "id": "...", "duration": ..., "published_at": "...",
 * "reference_id": "...", "variants": [ { "language": "en-US", "name": "...", "description": "..." } ], "custom_fields": {} }
 * Name, descriptions and custom fields come from the variant matching [localeCode]
 * (e.g. "en-US" -> "en"), or from the root object when no variant matches.
 */
class VideoSerializer(
    private val localeCode: String
) : KSerializer<BcovVideo> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "app1001.common.service.brightcove.model.BCOVVideo",
        */* typeParameters = */ emptyArray()
    ) {
        // Declaration order fixes indices 0 to 9, which serialize addresses by number, so
        // inserting an element here shifts every later index.
        element("id", String.serializer().descriptor)
        element("name", String.serializer().descriptor)
        element("description", String.serializer().descriptor)
        element("long_description", String.serializer().descriptor)
        element("offline_enabled", Boolean.serializer().descriptor)
        element("published_at", String.serializer().descriptor)
        element("updated_at", String.serializer().descriptor)
        element("reference_id", String.serializer().descriptor)
        element("custom_fields", MapSerializer(String.serializer(), String.serializer()).descriptor)
        element("duration", Long.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): BcovVideo {
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val variantsJson = json["variants"]?.jsonArray
        // When two variants share a prefix, such as "en-US" and "en-GB", put keeps the later one
        // under "en".
        val variants = buildMap {
            variantsJson?.forEach { elem ->
                val v = elem.jsonObject
                val lang = v["language"]?.jsonPrimitive?.contentOrNull?.split("-")?.firstOrNull() ?: ""
                put(lang, v)
            }
            // Variants with no language, a null language, or a language starting with a hyphen
            // land under "" and are dropped here, so they can never be chosen.
            remove("")
        }
        // localeCode must be a bare prefix like "en"; a value such as "en-US" never matches a key,
        // so the root object is used.
        val chosen = variants[localeCode] ?: json

        // Variant custom fields win; root custom fields only fill in missing keys
        val customFields = (chosen["custom_fields"]?.jsonObject?.mapValues { (_, value) ->
            value.jsonPrimitive.content
        } ?: emptyMap()).toMutableMap()
        // Example: variant {a:"1"} and root {a:"2", b:"3"} give {a:"1", b:"3"}. When no variant
        // matches, chosen is the root, so this loop adds nothing. A value that is an object or
        // array makes jsonPrimitive throw and fails the whole decode, and a JSON null becomes the
        // text "null".
        json["custom_fields"]?.jsonObject?.forEach { (key, value) ->
            if (!customFields.containsKey(key)) {
                customFields[key] = value.jsonPrimitive.content
            }
        }
        // A missing, null or non-numeric duration decodes to 0, and a missing or non-boolean
        // offline_enabled decodes to false.
        return BcovVideo(
            id = json.getStringOrEmpty("id"),
            name = chosen.getStringOrEmpty("name"),
            description = chosen.getStringOrEmpty("description"),
            longDescription = chosen.getStringOrEmpty("long_description"),
            duration = runCatching { json["duration"]!!.jsonPrimitive.long }.getOrDefault(0L),
            offlineEnabled = runCatching { json["offline_enabled"]!!.jsonPrimitive.boolean }.getOrDefault(false),
            publishedAt = json.getStringOrEmpty("published_at"),
            updatedAt = json.getStringOrEmpty("updated_at"),
            referenceId = json.getStringOrEmpty("reference_id"),
            customFields = customFields,
            ""
        )
    }

    override fun serialize(encoder: Encoder, value: BcovVideo) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeStringElement(descriptor, 2, value.description)
        composite.encodeStringElement(descriptor, 3, value.longDescription)
        composite.encodeBooleanElement(descriptor, 4, value.offlineEnabled)
        composite.encodeStringElement(descriptor, 5, value.publishedAt)
        composite.encodeStringElement(descriptor, 6, value.updatedAt)
        composite.encodeStringElement(descriptor, 7, value.referenceId)
        composite.encodeSerializableElement(
            descriptor, 8,
            MapSerializer(String.serializer(), String.serializer()),
            value.customFields
        )
        composite.encodeLongElement(descriptor, 9, value.duration)
        composite.endStructure(descriptor)
    }

    companion object {
        private fun JsonObject.getStringOrEmpty(key: String): String {
            return runCatching { this[key]!!.jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        }
    }
}
