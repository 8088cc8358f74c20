package ads

/**
 * Plays the ad breaks handed to it one after another and controls the ad that plays now: it is
 * busy while breaks are being played.
 */
interface AdPlaybackHandler {
    fun isBusy(): Boolean

    fun enqueue(adBreakItem: AdInstance)

    fun skip()

    fun pause()

    fun play()

    fun release()
}
