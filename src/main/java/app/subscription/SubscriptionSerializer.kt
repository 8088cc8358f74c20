/*
 * Decodes a Subscription from a JSON object, reading each key on its own so that a missing, null
 * or malformed value falls back to a default instead of failing the whole decode. Text fields
 * default to "", priceCharged to -1.0, packageCode to 0, and type, status, source, error and
 * paymentMethod to null. The descriptor comes from SubscriptionDescriptorBuilder, and encoding is
 * not supported.
 */
package app.subscription

import app1001.common.domain.model.subscription.ErrorType
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.domain.model.subscription.SubscriptionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SubscriptionSerializer : KSerializer<Subscription> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("custom.elbedor.subscription", builderAction = SubscriptionDescriptorBuilder)

    override fun deserialize(decoder: Decoder): Subscription = (decoder as JsonDecoder).decodeJsonElement().jsonObject.run {
        Subscription(
            code = runCatching { getValue("code").jsonPrimitive.contentOrNull ?: "" }.getOrDefault(""),
            endDate = runCatching { getValue("endDate").jsonPrimitive.contentOrNull ?: "" }.getOrDefault(""),
            priceCharged = runCatching { getValue("priceCharged").jsonPrimitive.content.toDouble() }.getOrDefault(-1.0),
            packageCode = runCatching {
                // Any value the int accessor cannot read as an Int throws, leaving packageCode at
                // 0.
                getValue("package_code").jsonPrimitive.int
            }.getOrDefault(0),
            startDate = runCatching { getValue("startDate").jsonPrimitive.contentOrNull ?: "" }.getOrDefault(""),
            currencyCode = runCatching { getValue("currencyCode").jsonPrimitive.contentOrNull ?: "" }.getOrDefault(""),
            type = runCatching { getValue("type").jsonPrimitive.content.let { SubscriptionType.valueOf(it) } }.getOrNull(),
            status = runCatching { getValue("status").jsonPrimitive.content.let { SubscriptionStatus.fromString(it) } }.getOrNull(),
            source = runCatching { getValue("source").jsonPrimitive.content.let { SubscriptionSource.valueOf(it) } }.getOrNull(),
            error = runCatching { getValue("error").jsonPrimitive.content.let { ErrorType.valueOf(it) } }.getOrNull(),
            paymentMethod = runCatching { getValue("paymentMethod").jsonPrimitive.content.let { SubscriptionPaymentMethod.fromString(it) } }.getOrNull()
        )
    }

    /**
     * Always throws IllegalStateException, so this serializer is decode-only.
     */
    override fun serialize(encoder: Encoder, value: Subscription) {
        error("Serialization is not supported")
    }

}
