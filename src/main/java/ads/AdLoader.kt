package ads

/**
 * Loads the scheduled ads of one ad type and reports each result to its listener.
 */
interface AdLoader {
    fun setListener(listener: AdQueueListener)

    fun loadAd(scheduledAdItem: AdInstance)

    /** Frees what was loaded for the ad. */
    fun unload(scheduledAdItem: AdInstance) {}

    fun start() {}

    fun release()
}

/**
 * Hears whether a scheduled ad loaded.
 */
interface AdQueueListener {
    fun onAdLoaded(scheduledAdItem: AdInstance)

    fun onAdError(scheduledAdItem: AdInstance, code: Int, message: String)
}
