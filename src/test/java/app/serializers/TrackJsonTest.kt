/*
 * Checks that AudioTrackSerializer writes an AudioTrack in the shape of AudioTrackSurrogate, and
 * that MediaTrackRoleSerializer round-trips a role. Also checks that decoding the surrogate
 * requires its roles field.
 */
package app.serializers

import app.serialization.JsonCodecHolder
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.MissingFieldException
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackJsonTest {
    private val json = JsonCodecHolder.codec.value

    @Test
    fun audioTrackIsWrittenAsItsSurrogate() {
        val track = AudioTrack("https://cdn/ar.m4a", "Arabic", "a1", true, "ar", listOf("main"))
        val text = json.encodeToString(AudioTrackSerializer, track)
        // Fields are written in the surrogate's order, with roles as a plain list of strings.
        assertEquals("{\"url\":\"https://cdn/ar.m4a\",\"label\":\"Arabic\",\"id\":\"a1\",\"default\":true,\"lang\":\"ar\",\"roles\":[\"main\"]}", text)
        // Decoding the same text as the surrogate gives the same values, so the two shapes agree.
        assertEquals(
            AudioTrackSurrogate("https://cdn/ar.m4a", "Arabic", "a1", true, "ar", listOf("main")),
            json.decodeFromString(AudioTrackSurrogate.serializer(), text),
        )
        val role = MediaTrackRole("urn:mpeg:dash:role:2011", "main")
        // The role keeps both its scheme and its value.
        assertEquals(role, json.decodeFromString(MediaTrackRoleSerializer, json.encodeToString(MediaTrackRoleSerializer, role)))
    }

    @Test(expected = MissingFieldException::class)
    fun surrogateWithoutRolesFails() {
        // Every other field is present, even the null ones. Only roles is missing, and that alone
        // fails.
        json.decodeFromString(AudioTrackSurrogate.serializer(), "{\"url\":null,\"label\":null,\"id\":\"a1\",\"default\":false,\"lang\":null}")
    }
}
