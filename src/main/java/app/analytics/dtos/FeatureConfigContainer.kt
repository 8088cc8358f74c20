/*
 * Holds the decoded feature settings, here only the nullable error-details block, and is built by
 * its own serializer through a constructor that checks the field arrived.
 */
package app.analytics.dtos

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = FeatureConfigContainerSerializer::class)
internal data class FeatureConfigContainer (
    val errorDetails: ErrorDetailsConfig?
) {
    // Used by the serializer; fails when "errorDetails" was not decoded
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, errorDetails: ErrorDetailsConfig?) : this(errorDetails) {
        // Bit 0 of seen marks errorDetails: an explicit null still sets it, so only a missing key
        // throws.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, FeatureConfigContainerSerializer.descriptor)
        }
    }
}
