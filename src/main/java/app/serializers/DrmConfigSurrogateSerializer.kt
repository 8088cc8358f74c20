/*
 * Serializes DrmConfigSurrogate as three optional elements: isLicenseRenewable, widevine and
 * clearkey. Encoding skips an element when it equals a default computed from other surrogate
 * fields, unless the format asks for defaults. Decoding gathers whatever elements arrive, plus a
 * presence bitmask, and hands both to a DrmConfigSurrogate constructor. Element 2 is read and
 * written with the serializer at index 2 of DrmConfigSurrogate.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DrmConfigSurrogateSerializer : GeneratedSerializer<DrmConfigSurrogate> {

  /**
   * Passing this as the generated serializer lets the descriptor take its element descriptors from
   * childSerializers. All three elements are optional.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DrmConfigSurrogate", this, 3).apply {
      addElement("isLicenseRenewable", true)
      addElement("widevine", true)
      addElement("clearkey", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Boolean.serializer().nullable,
    DrmConfigContainerSerializer.nullable,
    DrmConfigSurrogate.childSerializers[2]!!.value.nullable,
  )

  override fun serialize(encoder: Encoder, value: DrmConfigSurrogate) {
    val output = encoder.beginStructure(descriptor)

    // Null counts as the default, so a null flag is omitted unless defaults are forced.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.isLicenseRenewable != null) {
      output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isLicenseRenewable)
    }

    // Without clear-key entries, widevine defaults to a container built from the license URL and headers
    val drmConfigContainer = if (value.clearkeyEntries == null) {
      DrmConfigContainer(
        value.licenseUrl,
        value.httpHeaders?.map { (key, headerValue) -> HttpHeader(key, headerValue) },
      )
    } else {
      null
    }

    // Example: if clearkeyEntries is null and widevine equals the container built from licenseUrl
    // and httpHeaders, the element is omitted. If clear-key entries are present, any non-null
    // widevine is written.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.widevine != drmConfigContainer) {
      output.encodeNullableSerializableElement(
        descriptor,
        1,
        DrmConfigContainerSerializer,
        value.widevine,
      )
    }

    // clearkey defaults to clearkeyEntries, so an unchanged list is left out.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.clearkey != value.clearkeyEntries) {
      output.encodeNullableSerializableElement(
        descriptor,
        2,
        DrmConfigSurrogate.childSerializers[2]!!.value,
        value.clearkey,
      )
    }

    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): DrmConfigSurrogate {
    val input = decoder.beginStructure(descriptor)

    var isLicenseRenewable: Boolean? = null
    var widevine: DrmConfigContainer? = null
    // Typed as List<*> because the shared child serializer is untyped; the decoded value is cast
    // back.
    var clearkey: List<*>? = null
    var seen = 0

    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          isLicenseRenewable =
            input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), isLicenseRenewable)
          seen = seen or 1
        }
        1 -> {
          widevine = input.decodeNullableSerializableElement(descriptor, index, DrmConfigContainerSerializer, widevine)
          seen = seen or 2
        }
        2 -> {
          clearkey = input.decodeNullableSerializableElement(
            descriptor,
            index,
            DrmConfigSurrogate.childSerializers[2]!!.value,
            clearkey,
          ) as List<*>?
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // seen carries bits 1, 2 and 4 for the three elements. An element decoded as an explicit null
    // still sets its bit, so the constructor receives presence separately from the value.
    return DrmConfigSurrogate(seen, isLicenseRenewable, widevine, clearkey)
  }
}
