/*
 * Maps a flat JSON error object with four string fields onto BcovError and writes it back in the
 * same shape. Reading is lenient: each field falls back to an empty string on its own, so a
 * partial body such as {"error_code":"X"} still decodes, with the other three fields empty.
 */
package app.brightcove.serializers

import app.brightcove.model.BcovError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BcovErrorSerializer : KSerializer<BcovError> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "app1001.common.service.brightcove.model.BCOVError",
        */* typeParameters = */ emptyArray()
    ) {
        // Element indices 0 to 3 follow this declaration order and are the indices serialize uses.
        element("client_geo", String.serializer().descriptor)
        element("error_code", String.serializer().descriptor)
        element("error_subcode", String.serializer().descriptor)
        element("message", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): BcovError {
        // Only a JsonDecoder is accepted; any other decoder fails this cast.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        return BcovError(
            client_geo = json.getStringOrEmpty("client_geo"),
            error_code = json.getStringOrEmpty("error_code"),
            error_subcode = json.getStringOrEmpty("error_subcode"),
            message = json.getStringOrEmpty("message"),
        )
    }

    override fun serialize(encoder: Encoder, value: BcovError) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.client_geo)
        composite.encodeStringElement(descriptor, 1, value.error_code)
        composite.encodeStringElement(descriptor, 2, value.error_subcode)
        composite.encodeStringElement(descriptor, 3, value.message)
        composite.endStructure(descriptor)
    }

    companion object {
        /**
         * runCatching absorbs both the null assertion on a missing key and jsonPrimitive's failure
         * on a non-primitive value. A numeric value such as 404 comes back as its text "404".
         */
        private fun JsonObject.getStringOrEmpty(key: String): String {
            // A missing key, a JSON null or an object or array value yields "".
            return runCatching { this[key]!!.jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        }
    }
}
