/*
 * Runs a TileLoadContinuation under Robolectric against image playlists written into a temporary
 * folder, checking which image stream it settles on and the timed tiles it builds. The offline
 * repository's event emitter copies each SourceEvent.Warning into a list, so a playlist that fails
 * to parse is seen as a warning rather than as a thrown error.
 */
package hls

import android.app.Application
import androidx.media3.datasource.FileDataSource
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.buffer.HlsManifestParser
import app.buffer.Resolution
import app.buffer.ViewContainer
import app.coroutine.CoroutineScopeProvider
import app.loader.ImageRequest
import app.loader.Loader
import app.offline.OfflineContentRepository
import com.bitmovin.player.api.event.SourceEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import subscription2.EventEmitter

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TileLoadContinuationTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val warnings = mutableListOf<SourceEvent.Warning>()
    private val scope = CoroutineScopeProvider()
    private val deps = HlsDependencies(
        scope,
        Loader(FileDataSource.Factory(), scope),
        OfflineContentRepository(EventEmitter().apply { on(SourceEvent.Warning::class) { warnings.add(it) } }),
        HlsManifestParser(),
        ViewContainer(Resolution(320, 180)),
    )

    @Test
    fun theNearestStreamThatParsesGivesTimedTiles() = runBlocking {
        // The small stream's playlist lacks the #EXTM3U header, so parsing it fails.
        folder.newFolder("small").resolve("images.m3u8").writeText("not a playlist")
        folder.newFolder("large").resolve("images.m3u8").writeText(
            """
            #EXTM3U
            #EXT-X-TILES:RESOLUTION=640x360,LAYOUT=2x2,DURATION=2.0
            #EXTINF:5.0,
            sheet1.jpg
            #EXT-X-GAP
            #EXTINF:8.0,
            sheet2.jpg
            #EXTINF:2.0,
            sheet3.jpg
            #EXT-X-ENDLIST
            """.trimIndent()
        )
        val base = folder.root.toURI().toString()
        // The view container is 320x180, which the small stream matches; its playlist fails to
        // parse, so the test expects the large stream to be used instead.
        val streams = listOf(
            ImageStreamInfo("large/images.m3u8", 1, emptyList(), Resolution(640, 360), null, null),
            ImageStreamInfo("small/images.m3u8", 1, emptyList(), Resolution(320, 180), null, null),
        )

        val image = TileLoadContinuation(ImageRequest(base + "master.m3u8", streams), deps)()!!

        assertEquals(Resolution(640, 360), image.resolution)
        // Expected starts: sheet1 lasts 5 s and each tile lasts 2 s, giving 0, 2 and 4; the
        // gap-marked 8 s sheet2 adds no tiles but moves the clock to 5 + 8 = 13, where sheet3's
        // one tile starts.
        assertEquals(listOf(0.0, 2.0, 4.0, 13.0), image.tiles.map { it.start })
        // Positions walk the 2x2 grid of 640x360 cells left to right, then down, and start again
        // at 0,0 on sheet3.
        assertEquals(listOf(0 to 0, 640 to 0, 0 to 360, 0 to 0), image.tiles.map { it.x to it.y })
        assertEquals(base + "large/sheet3.jpg", image.tiles.last().uri.toString())
        assertEquals(listOf("Missing playlist header."), warnings.map { it.message })
    }
}
