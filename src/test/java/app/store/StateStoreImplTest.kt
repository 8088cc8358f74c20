/*
 * Registers state holders with a StateStoreImpl and checks three things. Dispatched actions change
 * only the states they name. Playback status changes follow the allowed transitions. Activating a
 * source that was never added throws.
 */
package app.store

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StateStoreImplTest {
    private val store = StateStoreImpl()
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh store with this holder
     * registered.
     */
    private val player = SetComposingRegionCommand().also(store::register)

    @Test
    fun dispatchedActionsChangeTheRegisteredStates() {
        val source = PlayerStateKey("a").also(store::register)
        store.dispatch(AddSource("a"))
        store.dispatch(SetActiveSource("a"))
        store.dispatch(AdViewGroupHolder("a", 2f))
        // This names source "b", which is not registered, so source "a" keeps its default volume
        // of 100.
        store.dispatch(SetPlayerVolume("b", 10))

        assertEquals(listOf("a"), player.sourceIds.value)
        assertEquals("a", player.activeSourceId.value)
        assertEquals(2f, source.playbackSpeed.value)
        assertEquals(100, source.volume.value)
    }

    @Test
    fun playbackStateFollowsTheTransitionTable() {
        store.dispatch(SetPlaybackState(PlaybackStatus.Playing))
        // Going from Initial straight to Playing is refused, so the status stays Initial.
        assertEquals(PlaybackStatus.Initial, player.playbackState.value)

        store.dispatch(SetPlaybackState(PlaybackStatus.Play))
        store.dispatch(SetPlaybackError(IllegalStateException()))
        store.dispatch(SetPlaybackState(PlaybackStatus.Playing))
        // After Play and then an error, Playing is accepted and the recorded error is cleared.
        assertEquals(PlaybackStatus.Playing, player.playbackState.value)
        assertNull(player.playbackError.value)
    }

    @Test(expected = IllegalArgumentException::class)
    fun activeSourceMustBeRegisteredFirst() {
        store.dispatch(SetActiveSource("unknown"))
    }
}
