/*
 * Holds an audio track's fields as a serializable value whose encoding is handed to
 * AudioTrackSurrogateSerializer. The companion keeps one lazily built serializer for each
 * constructor parameter, in parameter order.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable(with = AudioTrackSurrogateSerializer::class)
internal data class AudioTrackSurrogate(
    val url: String?,
    val label: String?,
    val id: String,
    @SerialName("default") val isDefault: Boolean,
    val lang: String?,
    val roles: List<String>,
) {
    companion object {
        /**
         * Index order is url, label, id, isDefault, lang, roles. Only id, isDefault and roles get
         * non-null serializers. Each Lazy builds its serializer on first access.
         */
        private val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer().nullable },
            lazy { String.serializer().nullable },
            lazy { String.serializer() },
            lazy { Boolean.serializer() },
            lazy { String.serializer().nullable },
            lazy { ListSerializer(String.serializer()) },
        )

        /** Element serializers by index, in descriptor order. */
        fun childSerializers(): Array<Lazy<KSerializer<*>>> = serializers
    }
}
