/*
 * Checks that PlayerPositionHelper reports positions and durations, and takes seeks, in seconds,
 * while the wrapped player works in milliseconds and microseconds. A fixed two-minute player
 * records the position of each seek it receives.
 */
package app.player.core

import android.app.Application
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.player2.ExoPlayerWrapper
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PlayerPositionHelperTest {
    private class TwoMinutePlayer : SimpleBasePlayer(Looper.getMainLooper()) {
        val seeks = mutableListOf<Long>()

        /**
         * Fixed state: a 120_000_000 µs duration and a 2_500 ms content position, which seeks
         * don't change.
         */
        override fun getState(): State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(listOf(MediaItemData.Builder("item").setMediaItem(MediaItem.fromUri("https://cdn.test/a.m3u8")).setDurationUs(120_000_000).build()))
            .setContentPositionMs(2_500)
            .build()

        /**
         * Records the position a seek arrives with, in milliseconds.
         */
        override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
            seeks.add(positionMs)
            return Futures.immediateVoidFuture()
        }
    }

    @Test
    fun positionsAndSeeksAreInSeconds() = runBlocking {
        val player = TwoMinutePlayer()
        val helper = PlayerPositionHelper(ExoPlayerWrapper(player))

        // 2_500 ms gives 2.5 s and 120_000_000 µs gives 120.0 s, both compared exactly.
        assertEquals(2.5, helper.getCurrentPosition()!!, 0.0)
        assertEquals(120.0, helper.getDuration()!!, 0.0)
        helper.seekTo(10.25)
        // 10.25 s becomes a single seek to 10_250 ms.
        assertEquals(listOf(10_250L), player.seeks)
    }
}
