/*
 * Checks the JSON shape of DrmConfigSurrogate. A Widevine licence URL and its headers go in a
 * widevine object, with headers written as name/value pairs. Clear keys sit in a clearkey list
 * instead.
 */
package app.serializers

import app.serialization.JsonCodecHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DrmConfigJsonTest {
    private val json = JsonCodecHolder.codec.value

    @Test
    fun widevineConfigRoundTrips() {
        val config = DrmConfigSurrogate("https://license/wv", mapOf("token" to "abc"), null, true)
        val text = json.encodeToString(DrmConfigSurrogate.serializer(), config)
        // The headers map is written as a list of name/value objects, the renewable flag comes
        // first, and clearkey is written as null.
        assertEquals(
            "{\"isLicenseRenewable\":true,\"widevine\":{\"LA_URL\":\"https://license/wv\",\"headers\":[{\"name\":\"token\",\"value\":\"abc\"}]},\"clearkey\":null}",
            text,
        )
        val back = json.decodeFromString(DrmConfigSurrogate.serializer(), text)
        assertEquals(config, back)
        // Reading back turns the name/value list into the headers map.
        assertEquals(mapOf("token" to "abc"), back.httpHeaders)
    }

    @Test
    fun clearKeyConfigHasNoWidevineContainer() {
        val config = DrmConfigSurrogate(null, null, listOf(mapOf("kid" to "k1", "key" to "v1")), null)
        val back = json.decodeFromString(DrmConfigSurrogate.serializer(), json.encodeToString(DrmConfigSurrogate.serializer(), config))
        // With no licence URL, decoding leaves widevine null.
        assertEquals(listOf(mapOf("kid" to "k1", "key" to "v1")), back.clearkey)
        assertNull(back.widevine)
    }
}
