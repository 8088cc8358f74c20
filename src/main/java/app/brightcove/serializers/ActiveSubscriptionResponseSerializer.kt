/*
 * Turns a JSON object into an ActiveSubscriptionResponse by reading its "subscriptions" array and
 * decoding each element with the injected SubscriptionSerializer. It writes the response back as
 * one object that holds that list. Decoding needs a JsonDecoder, because the whole body is first
 * read as a JsonObject; any other decoder fails the cast with ClassCastException.
 */
package app.brightcove.serializers

import app.serialization.appJson
import app.subscription.SubscriptionSerializer
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Serializer for ActiveSubscriptionResponse. Body: { "subscriptions": [ ... ] }
 * Delegates each subscription to the provided serializer.
 */
class ActiveSubscriptionResponseSerializer(
    private val subscriptionSerializer: SubscriptionSerializer
) : KSerializer<ActiveSubscriptionResponse> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "custom.elbedor.subscription.list",
        */* typeParameters = */ emptyArray()
    ) {
        // Element index 0 declared here is the index serialize writes the list under, so the two
        // must stay aligned.
        element("subscriptions", ListSerializer(subscriptionSerializer).descriptor)
    }

    override fun deserialize(decoder: Decoder): ActiveSubscriptionResponse {
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        return ActiveSubscriptionResponse(
            json["subscriptions"]?.jsonArray?.let {
                it.map { elem ->
                    appJson.decodeFromJsonElement(subscriptionSerializer, elem)
                }
            } ?: emptyList()
        )
    }

    override fun serialize(encoder: Encoder, value: ActiveSubscriptionResponse) {
        // Written as an object whose "subscriptions" element holds the list, in list order.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ListSerializer(subscriptionSerializer), value.subscriptions)
        composite.endStructure(descriptor)
    }
}
