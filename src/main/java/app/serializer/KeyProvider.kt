package app.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Names the key provider a stored key came from; SerializerHolder hands out its serializer.
 */
@Serializable
data class KeyProvider(val id: String) {
    companion object {
        @JvmField val serializer: KSerializer<KeyProvider> = serializer()
    }
}
