/*
 * Checks the loader sequences LoaderSequenceProvider builds from parallel lists of loaders and
 * their track types: the buffer setting decides whether reevaluateBuffer reaches the loaders, and
 * per-track queries answer from the positions of the loaders of that type.
 */
package player.factories

import android.app.Application
import androidx.media3.common.C
import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.source.SequenceableLoader
import app.playback.BufferSettings
import app.playback.ConfigService
import app.playback.InternalConfig
import com.bitmovin.player.api.PlayerConfig
import org.junit.Assert.assertEquals
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoaderSequenceProviderTest {
    /**
     * Fake loader with fixed positions in microseconds that never loads and records each position
     * reevaluateBuffer is given.
     */
    private class Loader(private val buffered: Long, private val next: Long) : SequenceableLoader {
        val reevaluated = mutableListOf<Long>()
        override fun getBufferedPositionUs() = buffered
        override fun getNextLoadPositionUs() = next
        override fun continueLoading(loadingInfo: LoadingInfo) = false
        override fun isLoading() = false
        override fun reevaluateBuffer(positionUs: Long) {
            reevaluated.add(positionUs)
        }
    }

    private fun provider(reevaluate: Boolean) =
        LoaderSequenceProvider(ConfigService(PlayerConfig(), config = InternalConfig(BufferSettings(reevaluate))))

    @Test
    fun sequencesAnswerPerTrackTypeAndFollowTheBufferSetting() {
        val video = Loader(4_000_000, 6_000_000)
        val audio = Loader(9_000_000, 10_000_000)
        val loaders = listOf(video, audio)
        val types = listOf(listOf(C.TRACK_TYPE_VIDEO), listOf(C.TRACK_TYPE_AUDIO))

        val enabled = provider(true).create(loaders, types) as TrackAwareLoaderSequence
        enabled.reevaluateBuffer(1_000)
        // This sequence comes from a provider with the setting off, so its 2_000 call must not
        // reach the loaders.
        provider(false).create(loaders, types).reevaluateBuffer(2_000)

        assertEquals(listOf(1_000L), video.reevaluated)
        assertEquals(9_000_000, enabled.getMinBufferedPositionUsForTrack(C.TRACK_TYPE_AUDIO))
        assertEquals(6_000_000, enabled.getMaxPositionUsForTrack(C.TRACK_TYPE_VIDEO))
        // No loader serves text, and the expected answer is the least buffered position of all
        // loaders: video's 4_000_000 against audio's 9_000_000.
        assertEquals(4_000_000, enabled.getMinBufferedPositionUsForTrack(C.TRACK_TYPE_TEXT))
    }
}
