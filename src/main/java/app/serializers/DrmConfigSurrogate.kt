package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The written form of a DRM config. Without clear-key entries, the licence URL and headers go
 * into the "widevine" container; with them, the entries go into "clearkey".
 */
@Serializable(with = DrmConfigSurrogateSerializer::class)
class DrmConfigSurrogate(
    val licenseUrl: String?,
    val httpHeaders: Map<String, String>?,
    val clearkeyEntries: List<Map<String, String>>?,
    val isLicenseRenewable: Boolean?,
) {
    val widevine: DrmConfigContainer? =
        if (clearkeyEntries == null) DrmConfigContainer(licenseUrl, httpHeaders?.map { (key, value) -> HttpHeader(key, value) }) else null

    val clearkey: List<Map<String, String>>? = clearkeyEntries

    /** Decoding constructor: the licence URL and headers are read back from the widevine container. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, isLicenseRenewable: Boolean?, widevine: DrmConfigContainer?, clearkey: List<*>?) : this(
        if ((seen and 2) == 0) null else widevine?.licenseUrl,
        if ((seen and 2) == 0) null else widevine?.headers?.associate { (it.name ?: "") to (it.value ?: "") },
        if ((seen and 4) == 0) null else clearkey as List<Map<String, String>>?,
        if ((seen and 1) == 0) null else isLicenseRenewable,
    )

    override fun equals(other: Any?): Boolean =
        other is DrmConfigSurrogate && isLicenseRenewable == other.isLicenseRenewable &&
            widevine == other.widevine && clearkey == other.clearkey

    override fun hashCode(): Int = listOf(isLicenseRenewable, widevine, clearkey).hashCode()

    companion object {
        /** Element serializers by index; only the clear-key entries (2) need one built here. */
        val childSerializers: Array<Lazy<KSerializer<List<Map<String, String>>>>?> = arrayOf(
            null,
            null,
            lazy { ListSerializer(MapSerializer(String.serializer(), String.serializer())) },
        )
    }
}
