/*
 * Checks offline content records through the app's shared JSON codec: a full record round-trips, a
 * missing version key decodes as 0, and a missing content id throws MissingFieldException.
 */
package offline.persistence

import app.serialization.JsonCodecHolder
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import kotlinx.serialization.MissingFieldException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class OfflineContentJsonTest {
    private val json = JsonCodecHolder.codec.value
    private val config = SourceConfig("https://cdn/movie.m3u8", SourceType.Hls, title = "Movie")

    @Test
    fun offlineContentRecordRoundTrips() {
        val record = OfflineContentSurrogate(2, "movie-1", "/data/offline/movie-1", config, ParceledOfflineContentCallbacks(byteArrayOf(7, 8)))
        val back = json.decodeFromString(OfflineContentSurrogate.serializer(), json.encodeToString(OfflineContentSurrogate.serializer(), record))
        // One list comparison covers the four plain fields; the callback bytes need
        // assertArrayEquals, since arrays compare by identity.
        assertEquals(listOf<Any>(2, "movie-1", "/data/offline/movie-1", config), listOf(back.version, back.contentId, back.rootFolder, back.sourceConfig))
        assertArrayEquals(byteArrayOf(7, 8), back.parceledCallbacks.data)
    }

    @Test
    fun absentVersionIsZero() {
        val text = json.encodeToString(OfflineContentSurrogate.serializer(), OfflineContentSurrogate(3, "c", "/r", config, ParceledOfflineContentCallbacks(byteArrayOf())))
        // Version 3 is not a default, so the key is written; the replace relies on compact output
        // with a field after it, else nothing is removed and 3 comes back.
        val back = json.decodeFromString(OfflineContentSurrogate.serializer(), text.replace("\"version\":3,", ""))
        assertEquals(0, back.version)
    }

    @Test(expected = MissingFieldException::class)
    fun recordWithoutContentIdFails() {
        json.decodeFromString(OfflineContentSurrogate.serializer(), "{\"rootFolder\":\"/r\",\"sourceConfig\":{},\"parceledCallbacks\":[]}")
    }
}
