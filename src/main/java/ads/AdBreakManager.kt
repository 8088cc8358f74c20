package ads

/**
 * A loader of scheduled ads under its other names: loadItem loads, setCallback sets the listener,
 * preload loads ahead of time and reset drops what was loaded.
 */
interface AdBreakManager : AdLoader {
    fun loadItem(scheduledAdItem: AdInstance)

    fun setCallback(callback: AdQueueListener?)

    fun reset()

    fun preload(scheduledAdItem: AdInstance) = loadItem(scheduledAdItem)

    override fun loadAd(scheduledAdItem: AdInstance) = loadItem(scheduledAdItem)

    override fun setListener(listener: AdQueueListener) = setCallback(listener)
}
