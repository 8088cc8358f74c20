package contentplayback

import app.store.PlaybackStatus
import app.store.PlaybackStore
import app.store.SetPlaybackState

/** Asks for the content to play again: [playbackStore] is told of a play request unless [player]'s content already plays. */
fun resumePlayback(player: PlaybackStore, playbackStore: PlaybackStore) {
    val state = player.playbackState.playbackState.value
    if (state == PlaybackStatus.Play || state == PlaybackStatus.Playing) return
    playbackStore.dispatch(SetPlaybackState(PlaybackStatus.Play))
}
