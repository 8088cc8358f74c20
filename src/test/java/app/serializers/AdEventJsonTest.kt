/*
 * Round-trips ad events and ad configs through the app's shared JSON codec. Events use the
 * polymorphic Event serializer looked up in the codec's module. The player's ad data, breaks,
 * configs and schedules are built from surrogate types. Equality after decoding shows that no
 * field is lost on the way.
 */
package app.serializers

import app.serialization.JsonCodecHolder
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.typeOf

class AdEventJsonTest {
    private val json = JsonCodecHolder.codec.value
    /**
     * Looked up by type in the codec's module, so each event subclass is written and read by its
     * class.
     */
    private val events = json.serializersModule.serializer(typeOf<Event>())

    /**
     * Builds ad data that varies only in its title. The first two fields are fixed, and every
     * other field is null.
     */
    private fun adData(title: String) = AdDataSurrogate(
        "video/mp4", 800, null, null, null, null, title, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
    )

    @Test
    fun adBreakAndErrorEventsRoundTrip() {
        val started = PlayerEvent.AdBreakStarted(AdBreakSurrogate("pre", 0.0, listOf(adData("first")), null))
        // The break holds one ad, which nests the ad data's serializer inside the event's
        // serializer.
        assertEquals(started, json.decodeFromString(events, json.encodeToString(events, started)))

        val error = PlayerEvent.AdError(null, 1009, "no fill", DefaultAdConfigSurrogate(5.0))
        // The error carries a numeric code, a message and an ad config; all of them must survive.
        assertEquals(error, json.decodeFromString(events, json.encodeToString(events, error)))
    }

    @Test
    fun imaBreakConfigAndScheduleRoundTrip() {
        // As the assertions below read it back, the last argument is the main tag and the array
        // holds the fallback tags.
        val config = DefaultImaAdBreakConfigSurrogate(null, "mid", arrayOf(app.ads.AdTag("https://ads/b")), "30", 5.0, app.ads.AdTag("https://ads/a"))
        val loaded = json.decodeFromString(events, json.encodeToString(events, PlayerEvent.AdManifestLoaded(config, null, 120))) as PlayerEvent.AdManifestLoaded
        val back = loaded.adConfig as DefaultImaAdBreakConfigSurrogate
        assertEquals(listOf("mid", "30", "https://ads/a", "https://ads/b"), listOf(back.id, back.position, back.tag.url, back.fallbackTags.single().url))
        assertEquals(120L, loaded.downloadTime)

        val schedule = ScheduleSurrogate(listOf(AdItem(listOf(AdSource(AdSourceType.Ima, "https://ads/vmap")), "pre")))
        // A schedule is not an Event, so it goes through its own serializer. Its items come back
        // as AdItem.
        val item = json.decodeFromString(ScheduleSurrogate.serializer(), json.encodeToString(ScheduleSurrogate.serializer(), schedule)).schedule.single() as AdItem
        assertEquals(listOf("pre", "https://ads/vmap"), listOf(item.position, item.sources.single().tag))
    }
}
