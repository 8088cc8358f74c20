/*
 * Checks the polymorphic Event serializer from the shared codec. Each event is written with a
 * class key that holds its fully qualified name, and it reads back to an equal event. Decoding is
 * strict: a missing required field fails, and so does an unknown extra field.
 */
package app.serializers

import app.bitmovin.config.ScalingMode
import app.serialization.JsonCodecHolder
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.typeOf

class PlayerEventJsonTest {
    private val json = JsonCodecHolder.codec.value
    private val events = json.serializersModule.serializer(typeOf<Event>())

    @Test
    fun eventsRoundTripByTheirClass() {
        // Covers events with doubles, ints, floats, enums, a nested payload, and one SourceEvent.
        val sent = listOf(
            PlayerEvent.Paused(12.5),
            PlayerEvent.VideoSizeChanged(1280, 720, 1.5f),
            PlayerEvent.ScalingModeChanged(ScalingMode.Fit, ScalingMode.Zoom),
            PlayerEvent.CastWaitingForDevice(CastPayload(3.0, null)),
            PlayerEvent.VrStereoChanged(true),
            SourceEvent.DurationChanged(10.0, 20.0),
        )
        for (event in sent) {
            val text = json.encodeToString(events, event)
            assertEquals(event, json.decodeFromString(events, text))
        }
        val seeked = json.encodeToString(events, PlayerEvent.Seeked())
        // An event with no fields is written as its class key alone.
        assertEquals("{\"class\":\"com.bitmovin.player.api.event.PlayerEvent.Seeked\"}", seeked)
        assertTrue(json.decodeFromString(events, seeked) is PlayerEvent.Seeked)
    }

    @Test
    fun readsTheShapeItWrites() {
        val text = "{\"class\":\"com.bitmovin.player.api.event.PlayerEvent.ScalingModeChanged\",\"from\":\"Stretch\",\"to\":\"Fit\"}"
        // Enum values are read by their names.
        assertEquals(PlayerEvent.ScalingModeChanged(ScalingMode.Stretch, ScalingMode.Fit), json.decodeFromString(events, text))
    }

    @Test(expected = MissingFieldException::class)
    fun missingRequiredFieldFails() {
        json.decodeFromString(events, "{\"class\":\"com.bitmovin.player.api.event.PlayerEvent.Paused\"}")
    }

    @Test(expected = SerializationException::class)
    fun unknownFieldFails() {
        // speed is not a field of Paused, so decoding rejects the object.
        json.decodeFromString(events, "{\"class\":\"com.bitmovin.player.api.event.PlayerEvent.Paused\",\"time\":1.0,\"speed\":2}")
    }
}
