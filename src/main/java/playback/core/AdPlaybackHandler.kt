package playback.core

import ads.AdInstance

/**
 * Plays the scheduled ads one after another: takes each once loaded and goes on to the next
 * once it ends.
 */
interface AdPlaybackHandler {
    fun onItemLoaded(scheduledAdItem: AdInstance)

    fun clearCurrent()

    fun scheduleNext()

    fun hasNext(): Boolean

    fun onFinished()
}
