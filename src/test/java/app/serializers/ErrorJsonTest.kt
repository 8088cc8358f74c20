/*
 * Checks that ErrorSerializer writes a player error as its numeric code and message, drops its
 * data, and rejects a code it does not know.
 */
package app.serializers

import app.serialization.JsonCodecHolder
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorJsonTest {
    private val json = JsonCodecHolder.codec.value

    @Test
    fun playerErrorRoundTripsWithoutItsData() {
        val error = PlayerEvent.Error(PlayerErrorCode.RemotePlaybackFailed, "cast failed", data = "details")
        val text = json.encodeToString(ErrorSerializer, error)
        // RemotePlaybackFailed is written as 1001, and the data field is left out.
        assertEquals("{\"code\":1001,\"message\":\"cast failed\"}", text)
        // The decoded error therefore has null data.
        assertEquals(PlayerEvent.Error(PlayerErrorCode.RemotePlaybackFailed, "cast failed", null), json.decodeFromString(ErrorSerializer, text))
    }

    @Test(expected = SerializationException::class)
    fun unknownErrorCodeFails() {
        // 77 matches no known code, so decoding throws.
        json.decodeFromString(ErrorSerializer, "{\"code\":77,\"message\":\"?\"}")
    }
}
