/*
 * Posts, on a real ExoPlayer, the commands a session sends when it ends, and checks that the
 * player is then idle, not set to play and without items.
 */
package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SessionEndCommandsTest {

    /** The commands a session posts to its media player when it ends, in PlaybackSession.dispose's order. */
    @Test
    fun endingASessionStopsTheMediaPlayerAndEmptiesItsPlaylist() {
        val exoPlayer = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()
        val player = ExoPlayerWrapper(exoPlayer)
        exoPlayer.setMediaItems(listOf(MediaItem.fromUri("http://127.0.0.1/a.m3u8"), MediaItem.fromUri("http://127.0.0.1/b.m3u8")))
        exoPlayer.playWhenReady = true
        // Sets up a state the commands must undo: two items, playing requested, and the second
        // item at 5_000 ms.
        exoPlayer.seekTo(1, 5_000L)

        // Posted in this order, and the assertions follow without any idling in between.
        player.post(PlayerCommand(player, 10))
        player.post(PositionCommand(1, 0L, player))
        player.post(PlayerCommand(player, 13))

        assertEquals(Player.STATE_IDLE, exoPlayer.playbackState)
        assertFalse(exoPlayer.playWhenReady)
        assertEquals(0, exoPlayer.mediaItemCount)
        exoPlayer.release()
    }
}
