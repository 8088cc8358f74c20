/*
 * Runs the manager's playback-state observation and suspends for as long as it collects.
 */
package audio

internal class CastAudioObserver(private val manager: CastAudioTrackManager) {

    suspend fun run() {
        manager.observePlaybackState()
    }
}
