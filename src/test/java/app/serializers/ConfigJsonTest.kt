/*
 * Round-trips the player's source, VR and live configs through the shared JSON codec, and checks
 * how missing fields are treated on decode. The roundTrip helper picks a serializer from the
 * codec's module by the reified type. Each config therefore takes the same lookup path as the app.
 * Absent optional fields take their defaults. A source config without a title is rejected.
 */
package app.serializers

import app.serialization.JsonCodecHolder
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrContentType
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.typeOf

class ConfigJsonTest {
    private val json = JsonCodecHolder.codec.value

    /**
     * An extension on the module, so serializer(typeOf<T>()) resolves through its contextual
     * entries. The cast is needed because that lookup returns KSerializer<Any?>.
     */
    private inline fun <reified T> SerializersModule.roundTrip(value: T): T {
        val serializer = serializer(typeOf<T>())
        @Suppress("UNCHECKED_CAST")
        return json.decodeFromString(serializer, json.encodeToString(serializer, value)) as T
    }

    @Test
    fun sourceConfigRoundTrips() {
        // Fills nested subtitle, VR, live and options values, so each nested serializer is
        // exercised.
        val config = SourceConfig(
            url = "https://cdn/stream.mpd",
            type = SourceType.Dash,
            title = "Movie",
            subtitleTracks = listOf(SubtitleTrack("https://cdn/ar.vtt", "text/vtt", "Arabic", "ar", false, "ar")),
            vrConfig = VrConfig(VrContentType.Sbs, stereo = true),
            liveConfig = SourceLiveConfig(targetLatency = 4.0, catchupConfig = TargetSynchronizationConfig(1.1f)),
            options = SourceOptions(30.0, TimelineReferencePoint.End),
        )
        // Equality after the trip shows that every set field survived.
        assertEquals(config, json.serializersModule.roundTrip(config))
    }

    @Test
    fun playerConfigsRoundTrip() {
        val vr = VrConfig(VrContentType.Tab, true, 90.0, 0.5, 10.0)
        assertEquals(vr, json.serializersModule.roundTrip(vr))
        val live = LiveConfig(LowLatencyConfig(3.0), liveEdgeOffset = 8.0)
        assertEquals(live, json.serializersModule.roundTrip(live))
        // Built by setting properties. persistentPoster is left unset to check that it comes back
        // null.
        val options = SourceOptionsContainer().apply { startOffset = 12.0; startOffsetTimelineReference = TimelineReferencePoint.Start }
        val back = json.decodeFromString(SourceOptionsContainer.serializer(), json.encodeToString(SourceOptionsContainer.serializer(), options))
        assertEquals(listOf(null, 12.0, TimelineReferencePoint.Start), listOf(back.persistentPoster, back.startOffset, back.startOffsetTimelineReference))
    }

    @Test
    fun absentOptionalFieldsTakeTheirDefaults() {
        // An empty object decodes to the default-constructed config, for both serializers.
        assertEquals(VrConfig(), json.decodeFromString(VrConfigSerializer, "{}"))
        assertEquals(SourceLiveConfig(), json.decodeFromString(SourceLiveConfigSerializer, "{}"))
    }

    @Test(expected = MissingFieldException::class)
    fun sourceConfigWithoutTitleFails() {
        // title is absent. Decoding throws MissingFieldException even though url and type are
        // present.
        json.decodeFromString(SourceConfigSerializer, "{\"url\":\"u\",\"type\":\"hls\",\"thumbnailTrack\":null}")
    }
}
