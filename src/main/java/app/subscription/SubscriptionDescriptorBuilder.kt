/*
 * Adds eleven elements to a class serial descriptor in a fixed order, giving them indices 0 to 10;
 * each is nullable, carries no annotations and is not marked optional.
 */
package app.subscription

import app1001.common.domain.model.subscription.ErrorType
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.serializer

object SubscriptionDescriptorBuilder : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Element names mirror the JSON keys SubscriptionSerializer reads, including the
        // snake_case package_code.
        builder.element("code", serializer<String>().nullable.descriptor, emptyList(), false)
        builder.element("endDate", serializer<String>().nullable.descriptor, emptyList(), false)
        builder.element("priceCharged", serializer<Double>().nullable.descriptor, emptyList(), false)
        builder.element("startDate", serializer<String>().nullable.descriptor, emptyList(), false)
        builder.element("currencyCode", serializer<String>().nullable.descriptor, emptyList(), false)
        builder.element("type",
            serializer<SubscriptionType>().nullable.descriptor,
            emptyList(),
            false)
        // status and paymentMethod are described as plain nullable Strings, while type, source and
        // error use their own types' serializer descriptors.
        builder.element("status", serializer<String>().nullable.descriptor, emptyList(), false)
        builder.element("source",
            serializer<SubscriptionSource>().nullable.descriptor,
            emptyList(),
            false)
        builder.element("error", ErrorType.serializer().nullable.descriptor, emptyList(), false)
        // priceCharged is a nullable Double and package_code a nullable Int; the rest are Strings.
        builder.element("package_code", serializer<Int>().nullable.descriptor, emptyList(), false)
        builder.element("paymentMethod", serializer<String>().nullable.descriptor, emptyList(), false)

    }

}
