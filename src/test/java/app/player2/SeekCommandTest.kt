/*
 * Checks that SeekCommand seeks with its own SeekParameters and then restores the ones the player
 * already had.
 */
package app.player2

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SeekCommandTest {
    @Test
    fun aSeekWithItsOwnParametersLeavesThePlayersParameters() {
        val exoPlayer = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()
        exoPlayer.setSeekParameters(SeekParameters.NEXT_SYNC)

        // Seeks to 4_000 ms with EXACT on a player set to NEXT_SYNC.
        SeekCommand(ExoPlayerWrapper(exoPlayer), SeekParameters.EXACT, 4_000).invoke()

        // NEXT_SYNC must be back after the seek, even though the seek itself reached 4_000.
        assertEquals(SeekParameters.NEXT_SYNC, exoPlayer.seekParameters)
        assertEquals(4_000, exoPlayer.currentPosition)
        exoPlayer.release()
    }
}
