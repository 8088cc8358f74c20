package app.player.core

/** Watches the playback for as long as its job runs; the job controller runs one per timed job. */
interface PlaybackObserver {
    suspend fun observe()
}
